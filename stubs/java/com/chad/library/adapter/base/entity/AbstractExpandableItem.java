/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served by any registry: only the members this app calls. */
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/** An item with sub items, which BaseQuickAdapter.expand() shows after it and collapse() hides. */
public abstract class AbstractExpandableItem<T> {

    private final List<T> subItems = new ArrayList<>();
    private boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Never null here, unlike the library before addSubItem.
     */
    public List<T> getSubItems() {
        return subItems;
    }

    public void addSubItem(T subItem) {
        subItems.add(subItem);
    }

    /** The depth of this item in the tree (0 for a top item). */
    public abstract int getLevel();
}
