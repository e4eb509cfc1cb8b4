/*
 * Wraps a SettingItemData as a sectioned list entry: the first constructor makes a header row, the
 * second an item row.
 */
package com.rentarex.sat.data.center;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SettingData extends SectionEntity<SettingItemData> {
    public SettingData( boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SettingData( SettingItemData data) {
        super(data);
    }
}
