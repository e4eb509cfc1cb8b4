/*
 * One model serves both word-list entries and wrong-question entries, so an instance fills only
 * the fields its source sends and leaves the rest null. Server fields are read-only except flag.
 * selectDelete is local selection state and is false until set.
 */
package com.rentarex.sat.data.center;

//生词本和错题本的条目
public class VocabData {
    /**
     * id : 1
     * word : abandon
     * translate : {"query":"abandon","explains":["v. 放弃"]}
     * qid : 题目id
     * name : 题目名
     * time : 做题时间
     * content : 题目内容
     * remark : 练习标记
     * flag : 1 已标记
     * createTime : 1577808000
     */
    private String id;
    private String word;
    private FanYiData translate;
    private String qid;
    private String name;
    private String time;
    private String content;
    private String remark;
    /**
     * Only flag and selectDelete have setters, which lets a list toggle the mark and the delete
     * choice in place without reloading.
     */
    private String flag;
    private String createTime;
    private boolean selectDelete;

    public String getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public FanYiData getTranslate() {
        return translate;
    }

    public String getQid() {
        return qid;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getRemark() {
        return remark;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isSelectDelete() {
        return selectDelete;
    }

    public void setSelectDelete(boolean selectDelete) {
        this.selectDelete = selectDelete;
    }
}
