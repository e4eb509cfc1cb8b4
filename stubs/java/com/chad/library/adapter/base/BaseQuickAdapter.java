/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served by any registry: only the members this app calls. */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list: each item is inflated from a layout and bound in convert().
 * An empty view, set with setEmptyView(), is shown as the only item while the list is empty.
 * Load more: the listener is called once when the last item is bound, until loadMoreComplete()
 * (ready for the next page) or loadMoreEnd() (no more pages); setNewData() starts over.
 * No header or footer items: an item's adapter position is its index in getData().
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int TYPE_EMPTY = -2;

    private final int layoutResId;
    private List<T> data;
    private FrameLayout emptyLayout;
    private OnItemClickListener onItemClickListener;
    // no view of this app registers a child click (BaseViewHolder.addOnClickListener is not called)
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView loadMoreRecyclerView;
    private boolean loadMoreEnable;
    private boolean loading;
    private boolean loadMoreEnd;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // Copies the list, so later changes to the caller's list don't show here; the library
        // keeps and uses the caller's list itself.
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    protected abstract void convert(K helper, T item);

    /** The layout of the item at position; the section and multi-type adapters choose per item. */
    int getItemLayout(int position) {
        return layoutResId;
    }

    /** Binds one item; the section adapter sends headers to convertHead. */
    void bindItem(K helper, T item) {
        convert(helper, item);
    }

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> data) {
        // Copied as in the constructor, where the library keeps the caller's list.
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        loading = false;
        loadMoreEnd = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int start = data.size();
        data.addAll(newData);
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, newData.size());
        }
    }

    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        emptyLayout.addView(emptyView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (data.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        loadMoreRecyclerView = recyclerView;
        loadMoreEnable = true;
        loading = false;
        loadMoreEnd = false;
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
        loading = false;
    }

    /** The page has arrived: the next bind of the last item may ask for another. */
    public void loadMoreComplete() {
        loading = false;
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages until setNewData(); gone would hide a "no more" footer, which this stand-in doesn't draw. */
    public void loadMoreEnd(boolean gone) {
        loading = false;
        loadMoreEnd = true;
    }

    /** Shows the sub items of the expandable item at position right after it. Returns how many were inserted. */
    public int expand(int position) {
        AbstractExpandableItem<?> parent = expandableAt(position);
        if (parent == null || parent.isExpanded()) {
            return 0;
        }
        List<T> shown = shownSubItems(parent);
        parent.setExpanded(true);
        data.addAll(position + 1, shown);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, shown.size());
        return shown.size();
    }

    /** Removes the shown sub items of the expandable item at position. Returns how many were removed. */
    public int collapse(int position) {
        AbstractExpandableItem<?> parent = expandableAt(position);
        if (parent == null || !parent.isExpanded()) {
            return 0;
        }
        int count = Math.min(shownSubItems(parent).size(), data.size() - position - 1);
        parent.setExpanded(false);
        data.subList(position + 1, position + 1 + count).clear();
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    private AbstractExpandableItem<?> expandableAt(int position) {
        if (position < 0 || position >= data.size() || !(data.get(position) instanceof AbstractExpandableItem)) {
            return null;
        }
        return (AbstractExpandableItem<?>) data.get(position);
    }

    /** The sub items, and those of sub items that are expanded themselves. */
    @SuppressWarnings("unchecked")
    private List<T> shownSubItems(AbstractExpandableItem<?> parent) {
        List<T> shown = new ArrayList<>();
        for (Object sub : parent.getSubItems()) {
            shown.add((T) sub);
            if (sub instanceof AbstractExpandableItem && ((AbstractExpandableItem<?>) sub).isExpanded()) {
                shown.addAll(shownSubItems((AbstractExpandableItem<?>) sub));
            }
        }
        return shown;
    }

    @Override
    public int getItemCount() {
        if (data.isEmpty() && emptyLayout != null) {
            return 1;
        }
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (data.isEmpty() && emptyLayout != null) {
            return TYPE_EMPTY;
        }
        return getItemLayout(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            if (emptyLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyLayout.getParent()).removeView(emptyLayout);
            }
            return (K) new BaseViewHolder(emptyLayout);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        final K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == TYPE_EMPTY) {
            return;
        }
        bindItem(holder, data.get(position));
        if (position == data.size() - 1) {
            autoLoadMore();
        }
    }

    private void autoLoadMore() {
        if (loadMoreListener == null || !loadMoreEnable || loading || loadMoreEnd) {
            return;
        }
        loading = true;
        Runnable request = new Runnable() {
            @Override
            public void run() {
                // still wanted: no setNewData / setEnableLoadMore since
                if (loading && loadMoreEnable && loadMoreListener != null) {
                    loadMoreListener.onLoadMoreRequested();
                }
            }
        };
        if (loadMoreRecyclerView != null) {
            // after this layout pass: the listener may change the data
            loadMoreRecyclerView.post(request);
        } else {
            request.run();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
