/*
 * Option row. The two-argument constructor sets both letter and text. The one-argument form sets
 * only the text and leaves sort null.
 */
package com.rentarex.sat.data.test;

//选项
public class AnswerItemData {
    private String sort;     //选项的字母
    private String content;  //选项的内容

    public AnswerItemData(String sort, String content) {
        this.sort = sort;
        this.content = content;
    }

    public AnswerItemData(String content) {
        this.content = content;
    }

    public String getSort() {
        return sort;
    }

    public String getContent() {
        return content;
    }
}
