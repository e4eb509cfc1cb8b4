/*
 * Result of a finished practice. It holds per-question outcomes in a list of lists, title rows
 * naming each part with its time and major, and related articles that reuse CommonPaperData.
 */
package com.rentarex.sat.data.practice;

import com.rentarex.sat.data.main.CommonPaperData;

import java.util.List;

//练习结果
public class PracticeResultData {
    /**
     * answer : [[{"qid":"1","answerType":"1","remark":"..."}]]
     * title : [{"name":"OG","time":"1","major":"Writing"}]
     * news : [{"id":"1","title":"..."}]
     */
    private List<List<AnswerBean>> answer;
    private List<TitleBean> title;
    private List<CommonPaperData> news;

    /**
     * Read as getAnswer().get(group).get(i). In the sample the outer list holds one group
     * containing one answer.
     */
    public List<List<AnswerBean>> getAnswer() {
        return answer;
    }

    public List<TitleBean> getTitle() {
        return title;
    }

    public List<CommonPaperData> getNews() {
        return news;
    }

    public static class AnswerBean {
        private String qid;
        private String answerType;  //1 正确 2 错误 其他 未做
        private String remark;

        public String getQid() {
            return qid;
        }

        public String getAnswerType() {
            return answerType;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * Header for one part, for example name OG, time 1 and major Writing in the sample. time is a
     * string.
     */
    public static class TitleBean {
        private String name;
        private String time;
        private String major;

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getMajor() {
            return major;
        }
    }
}
