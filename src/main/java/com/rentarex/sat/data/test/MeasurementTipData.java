/*
 * Notice section made of a title and its lines of text, both set once in the constructor. The list
 * is stored as given, not copied.
 */
package com.rentarex.sat.data.test;

import java.util.List;

//测评须知
public class MeasurementTipData {
    private String title;
    private List<String> content;

    public MeasurementTipData(String title, List<String> content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getContent() {
        return content;
    }
}
