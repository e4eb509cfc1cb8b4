/*
 * Wraps the list of per-question analysis records kept under the key data.
 * ReportAnalyzeData.QueBean holds one such wrapper for each subject.
 */
package com.rentarex.sat.data.test;

import java.util.List;

public class AnswerAnalyzeTestData {

    /**
     * data : [{"testId":"comp-84808054484781056","isRight":1,"selId":"-1","isMark":0,"knWb":"MCAT","true":1,"selTitle":"【阅读理解测试咖啡类阿裂变薄壳咖啡吧卡弗斯卡弗雷嘎嘎咖啡罚款】","false":1,"selTitleEn":"Science testCoffee knWbelianteHLslCarjcoffeecacoffee","group":"17","selTime":"24:34","knC":"Science","selTitleCh":"【tlczq6】","questionId":"1111111044","optioned":"A,B,C,D","answer":"a","index":"40"},{"testId":"comp-84808054484781056","isRight":1,"selId":"-1","isMark":0,"knWb":"MCAT","true":1,"selTitle":"【阅读理解测试咖啡类阿裂变薄壳咖啡吧卡弗斯卡弗雷嘎嘎咖啡罚款】","false":1,"selTitleEn":"Science testCoffee knWbelianteHLslCarjcoffeecacoffee","group":"17","selTime":"24:34","knC":"Science","selTitleCh":"【tlczq6】","questionId":"1111111044","optioned":"A,B,C,D","answer":"a","index":"40"}]
     */

    private List<AnswerAnalyzeData> data;

    /**
     * Returns the list as it was set, or null before setData. The sample holds two identical
     * records, so entries need not be distinct.
     */
    public List<AnswerAnalyzeData> getData() {
        return data;
    }

    public void setData( List<AnswerAnalyzeData> data ) {
        this.data = data;
    }
}
