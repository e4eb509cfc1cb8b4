/*
 * Wraps a VocabData as a sectioned list entry: the first constructor makes a header row, the
 * second an item row.
 */
package com.rentarex.sat.data.center;

import com.chad.library.adapter.base.entity.SectionEntity;

public class VocabItemData extends SectionEntity<VocabData> {
    public VocabItemData( boolean isHeader, String header) {
        super(isHeader, header);
    }

    public VocabItemData( VocabData data) {
        super(data);
    }
}
