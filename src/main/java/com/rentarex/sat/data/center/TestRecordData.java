/*
 * Report entry with the report id and a date, both kept as the raw strings from the response.
 */
package com.rentarex.sat.data.center;

//测评记录
public class TestRecordData {
    /**
     * id : 报告id
     * date : 1577808000
     */
    private String id;
    private String date;

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }
}
