/*
 * Event holding a list of MultiItemEntity items. It has the same shape as RefreshPracticeEvent but
 * is a distinct class, so the two are told apart by type.
 */
package com.rentarex.sat.event;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RefreshPracticeWholeEvent {
    private List<MultiItemEntity> list;

    public RefreshPracticeWholeEvent(List<MultiItemEntity> list){
        this.list = list;
    }

    public List<MultiItemEntity> getList() {
        return list;
    }

    public void setList(List<MultiItemEntity> list) {
        this.list = list;
    }
}
