/*
 * Models the test report response. score holds per-subject scores, suggest holds per-subject
 * flags, report holds the report record with its counts kept as text, que holds per-subject
 * question analysis lists, and win is a plain int. The nested classes are static, so each one is
 * created on its own and filled through its setters. A part that is never set stays null, and
 * primitive fields stay false or 0. que is not in the sample above, so getQue can return null when
 * a response leaves it out.
 */
package com.rentarex.sat.data.test;

public class ReportAnalyzeData {

    /**
     * score : {"Math":14,"Reading":76,"Translation":10,"Vocabulary":"2","Writing":14,"score":117}
     * suggest : {"All":true,"Reading":true,"Math":true,"Vocabulary":true,"Translation":true,"Writing":true}
     * report : {"answer":"ABCD","id":"85462034883563520","mathnum":"334","jumpnum":"31","crossScore":null,"writenum":"1","subScore":null,"readnum":"58","score":"2,2.63,2+","readerror":"23","part":null,"writeerror":"0","matherror":"32","tpId":"69904749372637184","time":"未写时长"}
     * win : 0
     */

    private ScoreBean score;
    private SuggestBean suggest;
    private ReportBean report;
    private QueBean que;
    /**
     * A primitive int, so it reads 0 until setWin is called, which is the same as the sample
     * value.
     */
    private int win;

    public ScoreBean getScore() {
        return score;
    }

    public void setScore( ScoreBean score ) {
        this.score = score;
    }

    public SuggestBean getSuggest() {
        return suggest;
    }

    public void setSuggest( SuggestBean suggest ) {
        this.suggest = suggest;
    }

    public ReportBean getReport() {
        return report;
    }

    public void setReport( ReportBean report ) {
        this.report = report;
    }

    public QueBean getQue() {
        return que;
    }

    public void setQue( QueBean que ) {
        this.que = que;
    }

    public int getWin() {
        return win;
    }

    public void setWin( int win ) {
        this.win = win;
    }

    /**
     * Per-subject scores with mixed types: Math, Reading, Translation and Writing are int, while
     * Vocabulary and the total score are String. Parse those two before doing any arithmetic with
     * the others.
     */
    public static class ScoreBean {
        /**
         * Math : 14
         * Reading : 76
         * Translation : 10
         * Vocabulary : 2
         * Writing : 14
         * score : 117
         */

        private int Math;
        private int Reading;
        private int Translation;
        /**
         * A String, matching the quoted 2 in the report sample, while the other subject scores are
         * ints.
         */
        private String Vocabulary;
        private int Writing;
        /**
         * Also a String, even though the inner sample shows 117 unquoted. Convert it before
         * comparing it with the int subject scores.
         */
        private String score;

        public int getMath() {
            return Math;
        }

        public void setMath( int Math ) {
            this.Math = Math;
        }

        public int getReading() {
            return Reading;
        }

        public void setReading( int Reading ) {
            this.Reading = Reading;
        }

        public int getWriting() {
            return Writing;
        }

        public void setWriting( int Writing ) {
            this.Writing = Writing;
        }

        public String getVocabulary() {
            return Vocabulary;
        }

        public void setVocabulary( String Vocabulary ) {
            this.Vocabulary = Vocabulary;
        }

        public int getTranslation() {
            return Translation;
        }

        public void setTranslation( int Translation ) {
            this.Translation = Translation;
        }

        public String getScore() {
            return score;
        }

        public void setScore( String score ) {
            this.score = score;
        }
    }

    /**
     * Holds one boolean per subject plus All. Each flag is false until it is set, while the sample
     * has every flag true.
     */
    public static class SuggestBean {
        /**
         * All : true
         * Reading : true
         * Math : true
         * Vocabulary : true
         * Translation : true
         * Writing : true
         */

        private boolean All;
        private boolean Reading;
        private boolean Math;
        private boolean Vocabulary;
        private boolean Translation;
        private boolean Writing;

        public boolean isReading() {
            return Reading;
        }

        public void setReading( boolean Reading ) {
            this.Reading = Reading;
        }

        public boolean isWriting() {
            return Writing;
        }

        public void setWriting( boolean Writing ) {
            this.Writing = Writing;
        }

        public boolean isMath() {
            return Math;
        }

        /**
         * The parameter is lowercase, unlike the other setters, but it still assigns the Math
         * field.
         */
        public void setMath( boolean math ) {
            this.Math = math;
        }

        public boolean isVocabulary() {
            return Vocabulary;
        }

        public void setVocabulary( boolean Vocabulary ) {
            this.Vocabulary = Vocabulary;
        }

        public boolean isTranslation() {
            return Translation;
        }

        public void setTranslation( boolean Translation ) {
            this.Translation = Translation;
        }

        public boolean isAll() {
            return All;
        }

        public void setAll( boolean All ) {
            this.All = All;
        }
    }

    /**
     * The report record. Every count, such as mathnum, readnum, readerror and jumpnum, is a
     * String, so parse it before doing arithmetic; a value that is not a number will fail that
     * parse.
     */
    public static class ReportBean {
        /**
         * answer : ABCD
         * id : 85462034883563520
         * mathnum : 334
         * jumpnum : 31
         * crossScore : null
         * writenum : 1
         * subScore : null
         * readnum : 58
         * score : 2,2.63,2+
         * readerror : 23
         * part : null
         * writeerror : 0
         * matherror : 32
         * tpId : 69904749372637184
         * time : 未写时长
         */

        private String answer;
        /**
         * Kept as a String; the sample value has 17 digits, and tpId follows the same pattern.
         */
        private String id;
        private String mathnum;
        private String jumpnum;
        /**
         * Typed Object, like subScore, because the sample shows only null for both. Callers must
         * check the runtime type before casting.
         */
        private Object crossScore;
        private String writenum;
        private Object subScore;
        private String readnum;
        /**
         * Holds a comma-separated list, as in the sample 2,2.63,2+, which includes a part that is
         * not a number, so it cannot be parsed as a single number.
         */
        private String score;
        private String readerror;
        /**
         * A String, even though the sample gives null here, unlike crossScore and subScore, which
         * are Object.
         */
        private String part;
        private String writeerror;
        private String matherror;
        private String tpId;
        /**
         * Holds free text in the sample rather than a numeric duration, so do not parse it as a
         * number.
         */
        private String time;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer( String answer ) {
            this.answer = answer;
        }

        public String getId() {
            return id;
        }

        public void setId( String id ) {
            this.id = id;
        }

        public String getMathnum() {
            return mathnum;
        }

        public void setMathnum( String mathnum ) {
            this.mathnum = mathnum;
        }

        public String getJumpnum() {
            return jumpnum;
        }

        public void setJumpnum( String jumpnum ) {
            this.jumpnum = jumpnum;
        }

        public String getWritenum() {
            return writenum;
        }

        public void setWritenum( String writenum ) {
            this.writenum = writenum;
        }

        public String getReadnum() {
            return readnum;
        }

        public void setReadnum( String readnum ) {
            this.readnum = readnum;
        }

        public String getReaderror() {
            return readerror;
        }

        public void setReaderror( String readerror ) {
            this.readerror = readerror;
        }

        public String getWriteerror() {
            return writeerror;
        }

        public void setWriteerror( String writeerror ) {
            this.writeerror = writeerror;
        }

        public String getMatherror() {
            return matherror;
        }

        public void setMatherror( String matherror ) {
            this.matherror = matherror;
        }

        public String getScore() {
            return score;
        }

        public void setScore( String score ) {
            this.score = score;
        }

        public String getTpId() {
            return tpId;
        }

        public void setTpId( String tpId ) {
            this.tpId = tpId;
        }

        public Object getSubScore() {
            return subScore;
        }

        public void setSubScore( Object subScore ) {
            this.subScore = subScore;
        }

        public Object getCrossScore() {
            return crossScore;
        }

        public void setCrossScore( Object crossScore ) {
            this.crossScore = crossScore;
        }

        public String getTime() {
            return time;
        }

        public void setTime( String time ) {
            this.time = time;
        }

        public String getPart() {
            return part;
        }

        public void setPart( String part ) {
            this.part = part;
        }
    }

    /**
     * Per-subject question analysis, with one AnswerAnalyzeTestData wrapper per subject. The math
     * entry is named Math1, not Math, so its accessors are getMath1 and setMath1.
     */
    public static class QueBean {

        private AnswerAnalyzeTestData Vocabulary;
        private AnswerAnalyzeTestData Writing;
        private AnswerAnalyzeTestData Translation;
        private AnswerAnalyzeTestData Reading;
        private AnswerAnalyzeTestData Math1;
        /**
         * The rate is held as a String, so formatting and parsing are left to the caller.
         */
        private String correctRate;

        public AnswerAnalyzeTestData getVocabulary() {
            return Vocabulary;
        }

        public void setVocabulary(AnswerAnalyzeTestData data ) {
            this.Vocabulary = data;
        }

        public AnswerAnalyzeTestData getWriting() {
            return Writing;
        }

        public void setWriting( AnswerAnalyzeTestData data) {
            this.Writing = data;
        }

        public AnswerAnalyzeTestData getTranslation() {
            return Translation;
        }

        public void setTranslation(AnswerAnalyzeTestData data) {
            this.Translation =data;
        }

        public AnswerAnalyzeTestData getReading() {
            return Reading;
        }

        public void setReading( AnswerAnalyzeTestData data ) {
            this.Reading = data;
        }

        public AnswerAnalyzeTestData getMath1() {
            return Math1;
        }

        public void setMath1(AnswerAnalyzeTestData data) {
            this.Math1 = data;
        }

        public String getCorrectRate() {
            return correctRate;
        }

        public void setCorrectRate( String correctRate ) {
            this.correctRate = correctRate;
        }
    }


}
