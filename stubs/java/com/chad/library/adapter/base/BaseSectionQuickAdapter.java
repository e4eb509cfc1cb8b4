/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served by any registry: only the members this app calls. */
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/** Items whose isHeader is set use the head layout and are bound by convertHead, the others by convert. */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity<?>, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final int sectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        this.sectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    int getItemLayout(int position) {
        return getData().get(position).isHeader ? sectionHeadResId : super.getItemLayout(position);
    }

    @Override
    void bindItem(K helper, T item) {
        if (item.isHeader) {
            convertHead(helper, item);
        } else {
            convert(helper, item);
        }
    }
}
