/*
 * Carries a list of CommonPaperData under the key data. The list is null until setData is called.
 */
package com.rentarex.sat.data.main;

import java.util.List;

public class PaperData {

    private List<CommonPaperData> data;

    public List<CommonPaperData> getData() {
        return data;
    }

    public void setData( List<CommonPaperData> data ) {
        this.data = data;
    }
}
