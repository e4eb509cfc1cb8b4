/*
 * Holds four display strings for a report level: grade, level, word number and ability.
 */
package com.rentarex.sat.data.test;

public class ReportLevelData {
    /**
     * The fields are package-private, so classes in this package can read and write them directly
     * without the setters.
     */
    String grade;
    String level;
    String wordNum;
    String ability;

    /**
     * This is the only constructor and it takes all four values, so there is no no-argument
     * constructor and each instance starts fully populated.
     */
    public ReportLevelData( String grade, String level, String wordNum, String ability ) {
        this.grade = grade;
        this.level = level;
        this.wordNum = wordNum;
        this.ability = ability;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade( String grade ) {
        this.grade = grade;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel( String level ) {
        this.level = level;
    }

    public String getWordNum() {
        return wordNum;
    }

    public void setWordNum( String wordNum ) {
        this.wordNum = wordNum;
    }

    public String getAbility() {
        return ability;
    }

    public void setAbility( String ability ) {
        this.ability = ability;
    }
}
