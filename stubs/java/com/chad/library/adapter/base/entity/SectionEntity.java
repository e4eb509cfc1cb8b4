/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served by any registry: only the members this app calls. */
package com.chad.library.adapter.base.entity;

/** An item of a section list: either a header (isHeader, header) or a row holding t. */
public abstract class SectionEntity<T> {

    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.t = t;
    }
}
