package com.rentarex.sat.data.test;

/**
 * One step of a test: count, a single question in data, and where to go next through nextSection
 * and nextId.
 */
public class MeasureContentData {

    /**
     * count : 0
     * data : {"idKnPresent":"32","title":"B.The creation of good defi","totalKnPast":"2","knPast":"Vocabulary wordNewVocabulary classesVocabulary idealVocabulary inferredVocabulary defineVocabulary semantic","true":1,"optioned":"A,B,C,D","toKnPresent":"8","index":"32","idKnPast":"2","group":"17","idKnPresent":"32","defVoc":"defVoc","answerParser":"TThe correct answer is testB","isNew":"0","knWb":"TEST","totalTargetKnPresent":"13","source":"4","tlczq":"tlczq11","false":1,"isComment":"0","parser":"TThe correct answer is testB","questionId":"1111111112","voc":"<h1 style=\"font-size: 18px; line-height: 40px;text-align: center\">B月复习<\/h1><p style=\"font-size: 14px; line-height: 36px;text-align:right\"><span>（1）影响生选择和适应环境:\"<\/span><span style=\"color: #ff0000;\">定义<\/span><span>\"<\/span><\/p><p style=\"font-size: 14px; line-height: 36px;text-align:right\">（2）为下一步行为提供依据:<span style=\"color: #ff0000;\">据某一<\/span><span>\"<\/span><\/p>","titleCh":"11111111","titleTr":"<p>这是一道题的<span style=\"color: #008000\" guidance=\"1\">翻译<\/span><span style=\"color: #ff00ff\">这里是有<\/span><span style=\"color: #ff0000\">高亮<\/span>如果有参考翻译，参考翻译的内容和高亮会自动转换<\/p>","selected":"定义指根据某一建议,决的依据为下一步行为提供依据","isKnPresent":0,"pastResent":"0","rotation":"0","knSec":"Vocabulary","titleEn":"<p style='font-size: 36px;line-height: 72px'>favorite time장divoblittel测试镇为T to check here the b<\/p>","selecteds":"定义指根据某一建议,决的依据为下一步行为提供依据","answer":"b","position":"(A,A,A,1,1,1,A,1)","totalKnPresent":"15"}
     */

    private int count;
    /**
     * A single QuestionData object, not a list like the other wrappers.
     */
    private QuestionData data;
    /**
     * Stays 0 until set, while nextId stays null. Check both before moving on.
     */
    private int nextSection; //下一个的section
    private String nextId;  //下一个的id

    public String getNextId() {
        return nextId;
    }

    public void setNextId( String nextId ) {
        this.nextId = nextId;
    }

    public int getCount() {
        return count;
    }

    public void setCount( int count ) {
        this.count = count;
    }

    public QuestionData getData() {
        return data;
    }

    public void setData( QuestionData data ) {
        this.data = data;
    }

    public int getNextSection() {
        return nextSection;
    }

    public void setNextSection( int nextSection ) {
        this.nextSection = nextSection;
    }
}
