/*
 * Wraps a CommonPaperData as a sectioned list entry: the first constructor makes a header row, the
 * second an item row.
 */
package com.rentarex.sat.data.main;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ClassData extends SectionEntity<CommonPaperData> {
    public ClassData( boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ClassData( CommonPaperData data) {
        super(data);
    }
}
