/*
 * Full question payload for answering and reviewing. It carries set, section and numbering fields,
 * the passage and stem, four option slots, the correct and user answers, the analysis, and the
 * next question id. Most fields are read-only, but the stem, the options, answer and userAnswer
 * have setters, so a screen can rewrite text or record the user's choice on the same object. Every
 * value arrives as a String, including numeric codes such as section and isFilling.
 */
package com.rentarex.sat.data.test;

import java.util.List;

//题目
public class QuestionData {
    /**
     * qid : 题目id
     * tpId : 套题id
     * name : 套题名
     * major : Writing
     * section : 1 单词 2 填空 3 翻译 4 阅读 5 数学
     * number : 当前题号
     * n : 练习中的题号
     * topic : 题目要求
     * details : 题目说明
     * essay : 文章
     * content : 题干
     * keyA : 选项A
     * answer : 正确答案
     * userAnswer : 用户答案
     * analysis : 解析
     * isFilling : 1 填空题
     * nextId : 下一题id
     * word : [{"word":"abandon"}] 需要标记的单词
     */
    private String qid;
    private String tpId;
    private String name;
    /**
     * time is not in the field list above. Like the other fields, it stays null if the response
     * does not fill it.
     */
    private String time;
    private String major;
    private String topic;
    private String details;
    private String essay;
    private String content;
    private String keyA;
    private String keyB;
    private String keyC;
    private String keyD;
    private String answer;
    private String userAnswer;
    private String analysis;
    private String isFilling;
    private String nextId;
    private String number;
    private String n;
    /**
     * section is a string code, so compare it with equals, for example "5".
     */
    private String section;
    private List<WordBean> word;

    public String getQid() {
        return qid;
    }

    public String getTpId() {
        return tpId;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getMajor() {
        return major;
    }

    public String getTopic() {
        return topic;
    }

    public String getDetails() {
        return details;
    }

    public String getEssay() {
        return essay;
    }

    public String getContent() {
        return content;
    }

    /**
     * The setters for content and the four keys replace only this object's text; they send nothing
     * back.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getKeyA() {
        return keyA;
    }

    public void setKeyA(String keyA) {
        this.keyA = keyA;
    }

    public String getKeyB() {
        return keyB;
    }

    public void setKeyB(String keyB) {
        this.keyB = keyB;
    }

    public String getKeyC() {
        return keyC;
    }

    public void setKeyC(String keyC) {
        this.keyC = keyC;
    }

    public String getKeyD() {
        return keyD;
    }

    public void setKeyD(String keyD) {
        this.keyD = keyD;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    /**
     * Setting userAnswer only stores the value on this object.
     */
    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getIsFilling() {
        return isFilling;
    }

    public String getNextId() {
        return nextId;
    }

    public String getNumber() {
        return number;
    }

    public String getN() {
        return n;
    }

    public String getSection() {
        return section;
    }

    public List<WordBean> getWord() {
        return word;
    }

    /**
     * Each entry wraps one word to mark, for example abandon. The list stays null when the
     * response gives none.
     */
    public static class WordBean {
        private String word;

        public String getWord() {
            return word;
        }
    }
}
