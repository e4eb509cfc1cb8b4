/*
 * One practice set, shown as a level-1 child under a Level0Item group. The counts arrive as ints.
 * complete, isComplete and isUnlock have setters, so a list can update progress and unlock state
 * in place without reloading.
 */
package com.rentarex.sat.data.practice;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.rentarex.sat.ui.practice.adapter.PracticeTypeItemAdapter;

//练习的套题
public class PracticeItemBean implements MultiItemEntity {
    /**
     * tpId : 套题id
     * name : 套题名
     * count : 题目总数
     * complete : 单项已完成的题数
     * isComplete : 整套已完成的题数
     * isUnlock : 1 已解锁
     */
    private String tpId;
    private String name;
    private int count;
    private int complete;
    private int isComplete;
    /**
     * Defaults to 0 when the response does not set it, which is not the unlocked value 1.
     */
    private int isUnlock;

    @Override
    public int getItemType() {
        // This fixed type makes the expandable adapter render the item as a child row.
        return PracticeTypeItemAdapter.TYPE_LEVEL_1;
    }

    public String getTpId() {
        return tpId;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public int getIsUnlock() {
        return isUnlock;
    }

    public void setIsUnlock(int isUnlock) {
        this.isUnlock = isUnlock;
    }
}
