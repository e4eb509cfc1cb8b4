/*
 * Renders the expandable practice list, where level-0 rows are category headers and level-1 rows
 * are practice sets, and drives the host's start and review buttons from the chosen set. Tapping a
 * header collapses any other expanded header, toggles this one, sets type from its title and
 * clears the set choice. Tapping an unlocked set records its position and redraws everything, and
 * on the rebind that matching row copies its id, name and restart flag into fields that the host
 * reads through getters. A tap on a locked set goes to the share listener instead, and setUnlockId
 * marks a set unlocked on its next bind.
 */
package com.rentarex.sat.ui.practice.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.rentarex.sat.R;
import com.rentarex.sat.data.practice.Level0Item;
import com.rentarex.sat.data.practice.PracticeItemBean;

import java.util.List;

public class PracticeTypeItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * These are the adapter positions of the last expanded header and the last tapped set, with -1
     * meaning none. The set position is only meaningful inside the current expansion, so every
     * header tap resets it.
     */
    private int selectLastItemLevel0 = -1;
    private int selectLastItemLevel1 = -1;
    /**
     * selectId, title and isReStart are written only while the selected set row binds. The host
     * reads them afterwards.
     */
    private String selectId;
    private String unlockId;
    private String wholeId;
    private String title;
    /**
     * type is set when a header expands: "Writing", "Reading" or "Math" for single sections, and
     * "all" otherwise. Level-1 rows read it, and they only appear under an expanded header.
     */
    private String type;
    private boolean isReStart;
    /**
     * These are the host's buttons, given by setView. The adapter enables start, relabels it, and
     * shows or hides review.
     */
    private Button viewReview;
    private Button viewStart;

    private OnExpandleListener mOnExpandleListener;
    private OnShareListener mOnShareListener;

    public PracticeTypeItemAdapter(List<MultiItemEntity> data) {
        super(data);
        // convert casts each item by its item type, so a Level0Item must report type 0 and a
        // PracticeItemBean must report type 1.
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
    }

    public void setmOnExpandleListener(OnExpandleListener mOnExpandleListener) {
        this.mOnExpandleListener = mOnExpandleListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_LEVEL_0:
                Level0Item lv0 = (Level0Item) item;
                helper.setText(R.id.tv_title, lv0.getTitle());
                helper.setText(R.id.tv_dec, lv0.getDec());
                // The header's iv_ok selected state mirrors whether the header is expanded.
                if (lv0.isExpanded()) {
                    helper.getView(R.id.iv_ok).setSelected(true);
                } else {
                    helper.getView(R.id.iv_ok).setSelected(false);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击时记住包含展开项的下标
                        int pos = helper.getAdapterPosition();
                        //如果之前已经展开过Item且不是当前的Item，则收起
                        if (selectLastItemLevel0 != -1 && pos != selectLastItemLevel0) {
                            collapse(selectLastItemLevel0);
                            pos = helper.getAdapterPosition();
                        }
                        selectLastItemLevel0 = pos;
                        //选中之后就更新了Level的position的记住
                        if (lv0.isExpanded()) {

                            collapse(pos);
                        } else {
                            if (mOnExpandleListener != null) {
                                mOnExpandleListener.onExenbable();
                            }
                            expand(pos);
                            // The title is matched against the three single-section titles from
                            // PracticeTypeUtil. The whole-set titles fall through to "all".
                            type = lv0.getTitle();
                            if (lv0.getTitle().equals("文法练习")) {
                                type = "Writing";
                            } else if (lv0.getTitle().equals("阅读练习")) {
                                type = "Reading";
                            } else if (lv0.getTitle().equals("数学练习")) {
                                type = "Math";
                            } else {
                                type = "all";
                            }
                        }
                        // Any header tap drops the set choice and disables start, because set
                        // positions may just have moved.
                        selectLastItemLevel1 = -1;
                        if (viewStart != null) {
                            viewStart.setEnabled(false);
                            viewReview.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                PracticeItemBean lv1 = (PracticeItemBean) item;
                helper.setText(R.id.tv_title, lv1.getName());
                //分享后解锁的题目
                if (!TextUtils.isEmpty(unlockId) && unlockId.equals(lv1.getTpId())) {
                    lv1.setIsUnlock(1);
                }
                if (lv1.getIsUnlock() == 1) {
                    helper.setGone(R.id.tv_dec, false);
                    helper.setImageResource(R.id.iv_ok, R.drawable.select_choice);
                    //所有情况下完成题量都不能大于总量
                    if (lv1.getComplete() > lv1.getCount()) {
                        lv1.setComplete(lv1.getCount());
                    }
                    if (lv1.getIsComplete() > lv1.getCount()) {
                        lv1.setIsComplete(lv1.getCount());
                    }
                    // A set counts as done when either counter reaches count. Whole sets use
                    // isComplete for the percent, and single sections use complete.
                    if (lv1.getComplete() == lv1.getCount() || lv1.getCount() == lv1.getIsComplete()) {//如果已完成
                        helper.setGone(R.id.tv_process, false);
                        helper.setVisible(R.id.iv_state, true);
                        helper.setImageResource(R.id.iv_state, R.drawable.ic_compelet);
                        helper.getView(R.id.cl_item).setSelected(true);
                    } else {
                        if (lv1.getComplete() != 0 || lv1.getIsComplete() != 0) {//如果已开始
                            helper.setVisible(R.id.tv_process, true);
                            int percent;
                            if (type.equals("all")) {
                                // This is float division, then truncation. For example, 7 of 20
                                // gives 35 and 1 of 3 gives 33. count cannot be 0 here, because
                                // clamping would have forced the done branch.
                                percent = (int) (((float) lv1.getIsComplete() / lv1.getCount()) * 100);
                            } else {
                                percent = (int) (((float) lv1.getComplete() / lv1.getCount()) * 100);
                            }
                            // The result reads like "(35%)". The percent sign is appended outside
                            // the format pattern.
                            helper.setText(R.id.tv_process, String.format("(%d", percent) + "%)");
                            helper.getView(R.id.cl_item).setSelected(true);
                            helper.setVisible(R.id.iv_state, true);
                            helper.setImageResource(R.id.iv_state, R.drawable.ic_continue);
                        } else {//如果未开始
                            if (type.equals("all")) {
                                helper.setGone(R.id.tv_dec, true);
                                // A whole set that has not been started shows a fixed note with
                                // its question count and time.
                                helper.setText(R.id.tv_dec, "(154题，180分钟)");
                            }
                            helper.setVisible(R.id.tv_process, false);
                            helper.setVisible(R.id.iv_state, false);
                            helper.getView(R.id.cl_item).setSelected(false);
                        }
                    }
                } else {
                    helper.setVisible(R.id.iv_state, false);
                    helper.setVisible(R.id.tv_process, false);
                    helper.setGone(R.id.tv_dec, true);
                    helper.setText(R.id.tv_dec, "(点击分享即可解锁)");
                    helper.setImageResource(R.id.iv_ok, R.drawable.ic_login_psw);
                }
                //level1的position
                int position1 = helper.getAdapterPosition();
                if (position1 == selectLastItemLevel1) {
                    //判断点中item的type，然后记住该item
                    helper.getView(R.id.iv_ok).setSelected(true);
                    selectId = lv1.getTpId();
                    title = lv1.getName();
                    // viewStart has no null check on this path, so setView must be called before
                    // any set can be tapped.
                    viewStart.setEnabled(true);
                    // A finished set offers a restart and shows review. Otherwise the label
                    // depends on whether either counter has moved from zero.
                    if (lv1.getComplete() == lv1.getCount() || lv1.getIsComplete() == lv1.getCount()) {//如果已完成
                        isReStart = true;
                        viewStart.setText("重新做题");
                        viewReview.setVisibility(View.VISIBLE);
                    } else {
                        if (lv1.getIsComplete() == 0 && lv1.getComplete() == 0) {//如果未开始
                            viewStart.setText("开始练习");
                        } else {//如果已开始
                            viewStart.setText("继续练习");
                        }
                        isReStart = false;
                        viewReview.setVisibility(View.GONE);
                    }
                } else {
                    // With no set chosen, start stays disabled. The null check lets rows bind
                    // before setView has been called.
                    if (selectLastItemLevel1 == -1) {
                        if (viewStart != null) {
                            viewStart.setEnabled(false);
                            viewReview.setVisibility(View.GONE);
                        }
                    }
                    helper.getView(R.id.iv_ok).setSelected(false);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A locked set hands its description and icon views, its tp id and the
                        // current type to the share listener, so the host can update them after
                        // sharing.
                        if (lv1.getIsUnlock() == 1) {
                            int position = helper.getAdapterPosition();
                            selectLastItemLevel1 = position;
                            // The full redraw clears the previous row's selection and lets the new
                            // row publish its details.
                            notifyDataSetChanged();
                        } else {
                            if (mOnShareListener != null) {
                                mOnShareListener.onShare(helper.getView(R.id.tv_dec), helper.getView(R.id.iv_ok), lv1.getTpId(), type);
                            }
                        }
                    }
                });
                break;
        }

    }

    public String getSelectId() {
        return selectId;
    }

    public String getWholeId() {
        return wholeId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isReStart() {
        return isReStart;
    }

    public void setView(Button start, Button review) {
        this.viewReview = review;
        this.viewStart = start;
    }

    public interface OnExpandleListener {
        void onExenbable();
    }

    public void setOnShareListener(OnShareListener mOnShareListener) {
        this.mOnShareListener = mOnShareListener;
    }

    /**
     * The new id only takes effect when the matching row binds again, so a refresh is needed
     * before the change shows.
     */
    public void setUnlockId(String unlockId) {
        this.unlockId = unlockId;
    }

    public interface OnShareListener {
        void onShare(View view, ImageView imageView, String tpId, String type);
    }
}
