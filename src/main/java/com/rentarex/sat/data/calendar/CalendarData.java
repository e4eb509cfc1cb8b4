/*
 * Holds one calendar cell: the day text to show, whether the day is ticked, whether it is a
 * surprise day, and an extra inter string.
 */
package com.rentarex.sat.data.calendar;

//日历的封装类
public class CalendarData {
    private String day;  //需要显示的日期
    private boolean isMark; //日期是否打钩
    private boolean isSurprise; //是否为惊喜
    /**
     * Neither constructor sets this field, so it stays null until setInter is called.
     */
    private String inter;
    public String getInter() {
        return inter;
    }
    public void setInter( String inter ) {
        this.inter = inter;
    }
    public CalendarData( String day, boolean isMark, boolean isSurprise ) {
        this.day = day;
        this.isMark = isMark;
        this.isSurprise = isSurprise;
    }

    public CalendarData() {
    }
    public boolean isSurprise() {
        return isSurprise;
    }

    public void setSurprise( boolean surprise ) {
        isSurprise = surprise;
    }

    public String getDay() {
        return day;
    }

    public boolean isMark() {
        return isMark;
    }

    public void setDay( String day ) {
        this.day = day;
    }

    public void setMark( boolean mark ) {
        isMark = mark;
    }

    /**
     * Delegates to Object, so the result is the class name and hash code, not the day or the
     * flags.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
