/*
 * Group header for the practice list. It sits at level 0 of an expandable multi-type list and
 * holds PracticeItemBean children through the AbstractExpandableItem base.
 */
package com.rentarex.sat.data.practice;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.rentarex.sat.ui.practice.adapter.PracticeTypeItemAdapter;

//练习的分组
public class Level0Item extends AbstractExpandableItem<PracticeItemBean> implements MultiItemEntity {
    private String title;
    private String dec;

    public Level0Item(String title, String dec) {
        this.title = title;
        this.dec = dec;
    }

    public String getTitle() {
        return title;
    }

    public String getDec() {
        return dec;
    }

    @Override
    public int getItemType() {
        // The type constant comes from PracticeTypeItemAdapter, so the adapter can pick the header
        // layout for this item, while PracticeItemBean returns the level-1 type.
        return PracticeTypeItemAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
