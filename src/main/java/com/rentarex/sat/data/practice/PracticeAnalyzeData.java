/*
 * Analysis of one practice question. data carries the question text, essay, options and answer
 * key. answer carries the submitted choice and its answerType. Every value is kept as a received
 * string, including flags such as isFilling.
 */
package com.rentarex.sat.data.practice;

//练习的题目解析
public class PracticeAnalyzeData {
    /**
     * data : {"qid":"1","n":"1","essay":"...","content":"...","isFilling":"0","answer":"A","keyA":"..."}
     * answer : {"answer":"B","answerType":"2"}
     */
    private DataBean data;
    /**
     * There are two fields named answer. DataBean.answer holds the question's answer and
     * AnswerBean.answer the submitted one, for example "A" against "B" in the sample.
     */
    private AnswerBean answer;

    public DataBean getData() {
        return data;
    }

    public AnswerBean getAnswer() {
        return answer;
    }

    public static class DataBean {
        private String qid;
        private String n;
        private String essay;
        private String content;
        /**
         * isFilling is a string flag, so compare it with equals rather than ==.
         */
        private String isFilling;
        private String answer;
        /**
         * There are four fixed option slots, A to D. Any slot the response does not send stays
         * null.
         */
        private String keyA;
        private String keyB;
        private String keyC;
        private String keyD;

        public String getQid() {
            return qid;
        }

        public String getN() {
            return n;
        }

        public String getEssay() {
            return essay;
        }

        public String getContent() {
            return content;
        }

        public String getIsFilling() {
            return isFilling;
        }

        public String getAnswer() {
            return answer;
        }

        public String getKeyA() {
            return keyA;
        }

        public String getKeyB() {
            return keyB;
        }

        public String getKeyC() {
            return keyC;
        }

        public String getKeyD() {
            return keyD;
        }
    }

    /**
     * The submitted answer and its answerType code, both kept as strings.
     */
    public static class AnswerBean {
        private String answer;
        private String answerType;

        public String getAnswer() {
            return answer;
        }

        public String getAnswerType() {
            return answerType;
        }
    }
}
