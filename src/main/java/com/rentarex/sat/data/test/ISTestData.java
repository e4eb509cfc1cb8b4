/*
 * Holds a boolean flag and a report id. The id is kept as a String, so its digits stay as text and
 * are never parsed.
 */
package com.rentarex.sat.data.test;

//数据的封装结构
public class ISTestData {

    /**
     * isTest : false
     * reportId : 85108984107175936
     */

    private boolean isTest;
    private String reportId;

    /**
     * Named isIsTest because the field itself is isTest and the boolean getter adds another is
     * prefix.
     */
    public boolean isIsTest() {
        return isTest;
    }

    public void setIsTest( boolean test ) {
        isTest = test;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId( String reportId ) {
        this.reportId = reportId;
    }
}
