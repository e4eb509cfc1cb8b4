/*
 * Binds a sectioned list in one of two modes chosen by type: vocabulary rows show a word and its
 * first explanation, and wrong-question rows show name, time and HTML content. Header rows show
 * only their header text. Each content row has a state icon and a mark label that call markVocab
 * or markWrong, passing 1 to mark and 2 to unmark, and set the item's flag to "1" or "0" once the
 * server replies. After delete(true), every row switches to selection mode, where taps add or
 * remove the item id in selectIds instead of marking. getSelectId returns that same list with
 * duplicates removed, and clearIds empties it.
 */
package com.rentarex.sat.ui.center.wrongtopic;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentarex.sat.R;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.center.VocabData;
import com.rentarex.sat.data.center.VocabItemData;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.util.HtmlUtil;
import com.rentarex.sat.wedgit.load.XToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows come in two kinds: section headers, bound by convertHead, and content rows, bound by
 * convert, where item.t holds the row's data.
 */
public class WrongTopicAdapter extends BaseSectionQuickAdapter<VocabItemData, BaseViewHolder> {
    /**
     * Compared only with WrongTopicActivity.TYPE_VOCAB; any other value is handled as
     * wrong-question mode, both for display and for which endpoint is called.
     */
    private int type;
    /**
     * When true, every content row acts as a selection checkbox; it is changed only through
     * delete().
     */
    private boolean isDelete = false;
    /**
     * Ids picked for deletion, in tap order; the click handlers add to it, and filterData,
     * getSelectId and clearIds remove from it.
     */
    private List<String> selectIds;

    /**
     * layoutResId inflates content rows and sectionHeadResId inflates header rows; type is set
     * only here, so one adapter never mixes the two modes.
     */
    public WrongTopicAdapter(int layoutResId, int sectionHeadResId,
                             List<VocabItemData> data, int type) {
        super(layoutResId, sectionHeadResId, data);
        this.type = type;
        selectIds = new ArrayList<>();
    }

    @Override
    protected void convertHead(BaseViewHolder helper, VocabItemData item) {
        helper.setText(R.id.tv_head_time, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, VocabItemData item) {
        // The click handlers and the network callbacks capture this icon and repaint it directly
        // instead of rebinding the row.
        ImageView state = helper.getView(R.id.iv_state);
        if (type == WrongTopicActivity.TYPE_VOCAB) { //vocab
            helper.setText(R.id.tv_title, item.t.getWord());
            if (item.t.getTranslate().getExplains() != null) {
                // Only the first explanation is shown; an empty first entry hides the content
                // line, and so does a null list.
                if (TextUtils.isEmpty(item.t.getTranslate().getExplains().get(0))) {
                    helper.setGone(R.id.tv_content, false);
                } else {
                    helper.setGone(R.id.tv_content, true);
                    helper.setText(R.id.tv_content, item.t.getTranslate().getExplains().get(0));
                }
            } else {
                helper.setGone(R.id.tv_content, false);
            }
        } else {
            // Name and time are joined with no separator between them.
            helper.setText(R.id.tv_title, item.t.getName() + item.t.getTime());
            helper.setGone(R.id.tv_content, true);
            // Empty content shows a fixed placeholder; otherwise the content is rendered from
            // HTML.
            helper.setText(R.id.tv_content, TextUtils.isEmpty(item.t.getContent()) ? "title hidden,click to view" : HtmlUtil.fromHtml(item.t.getContent()));
        }
        // A flag of "1" means marked; any other value is shown as unmarked.
        if (item.t.getFlag().equals("1")) {
            helper.setText(R.id.tv_mark, "取消标记");
        } else {
            helper.setText(R.id.tv_mark, "标记");
        }
        // In delete mode the mark label is hidden and the icon shows isSelectDelete as chosen or
        // unchosen; otherwise the icon shows the flag.
        if (isDelete) {
            state.setImageResource(R.drawable.ic_delet);
            helper.setGone(R.id.tv_mark, false);
            if (item.t.isSelectDelete()) {
                state.setImageResource(R.drawable.ic_delete_choice);
            } else {
                state.setImageResource(R.drawable.ic_delete_unchoice);
            }
        } else {
            helper.setGone(R.id.tv_mark, true);
            if (item.t.getFlag().equals("1")) {
                state.setImageResource(R.drawable.ic_marked);
            } else {
                state.setImageResource(R.drawable.ic_mark);
            }
        }
        // Listeners are attached on every bind, so each closure acts on the item that is bound to
        // this recycled row at that moment.
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles selection: a selected item has every copy of its id removed and is
                // cleared, and an unselected one has its id appended and is set.
                if (isDelete) {
                    if (item.t.isSelectDelete()) { //do not delete
                        filterData(item.t.getId());
                        item.t.setSelectDelete(false);
                        state.setImageResource(R.drawable.ic_delete_unchoice);
                    } else { //delete
                        selectIds.add(item.t.getId());
                        item.t.setSelectDelete(true);
                        state.setImageResource(R.drawable.ic_delete_choice);
                    }
                } else {
                    // Outside delete mode, vocabulary rows ignore taps, and wrong-question rows
                    // open the analyze screen with the item's qid and remark.
                    if (type != WrongTopicActivity.TYPE_VOCAB) {
                        ARouter.getInstance()
                                .build(RouterConfig.ACTIVITY_PRACTICE_ANALYZE)
                                .withString("id", item.t.getQid())
                                .withString("remark", item.t.getRemark())
                                .navigation();
                    }
                }
            }
        });

        // In delete mode the icon toggles selection like the row does; otherwise it toggles the
        // mark on the server.
        helper.getView(R.id.iv_state).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDelete) {
                    if (item.t.isSelectDelete()) { //do not delete
                        filterData(item.t.getId());
                        item.t.setSelectDelete(false);
                        state.setImageResource(R.drawable.ic_delete_unchoice);
                    } else { //delete
                        selectIds.add(item.t.getId());
                        item.t.setSelectDelete(true);
                        state.setImageResource(R.drawable.ic_delete_choice);
                    }
                } else {
                    // Example: with flag "1" the call passes 2, and on reply the flag becomes "0",
                    // the icon becomes ic_mark and the label switches; with any other flag the
                    // call passes 1 and the flag becomes "1".
                    if (item.t.getFlag().equals("1")) { //undo
                        if (type == WrongTopicActivity.TYPE_VOCAB) {
                            // Local state changes only inside _onNext, so the flag follows the
                            // server's reply; _onError leaves the row as it was.
                            HttpUtil.markVocab(item.t.getId(), 2).subscribeWith(new AweSomeSubscriber<ResultBean>() {
                                @Override
                                public void _onNext(ResultBean resultBean) {
                                    state.setImageResource(R.drawable.ic_mark);
                                    XToast.show(resultBean.getMessage());
                                    item.t.setFlag("0");
                                    helper.setText(R.id.tv_mark, "标记");
                                }

                                @Override
                                public void _onError(int code, String msg) {

                                }
                            });
                        } else {
                            HttpUtil.markWrong(item.t.getId(), 2).subscribeWith(new AweSomeSubscriber<ResultBean>() {
                                @Override
                                public void _onNext(ResultBean resultBean) {
                                    item.t.setFlag("0");
                                    state.setImageResource(R.drawable.ic_mark);
                                    XToast.show(resultBean.getMessage());
                                    helper.setText(R.id.tv_mark, "标记");
                                }

                                @Override
                                public void _onError(int code, String msg) {

                                }
                            });
                        }
                    } else {
                        if (type == WrongTopicActivity.TYPE_VOCAB) {
                            HttpUtil.markVocab(item.t.getId(), 1).subscribeWith(new AweSomeSubscriber<ResultBean>() {
                                @Override
                                public void _onNext(ResultBean resultBean) {
                                    state.setImageResource(R.drawable.ic_marked);
                                    XToast.show(resultBean.getMessage());
                                    item.t.setFlag("1");
                                    helper.setText(R.id.tv_mark, "取消标记");
                                }

                                @Override
                                public void _onError(int code, String msg) {

                                }
                            });
                        } else {
                            HttpUtil.markWrong(item.t.getId(), 1).subscribeWith(new AweSomeSubscriber<ResultBean>() {
                                @Override
                                public void _onNext(ResultBean resultBean) {
                                    state.setImageResource(R.drawable.ic_marked);
                                    XToast.show(resultBean.getMessage());
                                    item.t.setFlag("1");
                                    helper.setText(R.id.tv_mark, "取消标记");
                                }

                                @Override
                                public void _onError(int code, String msg) {

                                }
                            });
                        }
                    }
                }
            }

        });

        // Same behaviour as the iv_state handler, so a change to one must be made in the other to
        // keep the icon and the label consistent.
        helper.getView(R.id.tv_mark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDelete) {
                    if (item.t.isSelectDelete()) { //do not delete
                        filterData(item.t.getId());
                        item.t.setSelectDelete(false);
                        state.setImageResource(R.drawable.ic_delete_unchoice);
                    } else { //delete
                        selectIds.add(item.t.getId());
                        item.t.setSelectDelete(true);
                        state.setImageResource(R.drawable.ic_delete_choice);
                    }
                } else {
                    if (item.t.getFlag().equals("1")) { //undo
                        if (type == WrongTopicActivity.TYPE_VOCAB) {
                            HttpUtil.markVocab(item.t.getId(), 2).subscribeWith(new AweSomeSubscriber<ResultBean>() {
                                @Override
                                public void _onNext(ResultBean resultBean) {
                                    state.setImageResource(R.drawable.ic_mark);
                                    XToast.show(resultBean.getMessage());
                                    item.t.setFlag("0");
                                    helper.setText(R.id.tv_mark, "标记");
                                }

                                @Override
                                public void _onError(int code, String msg) {

                                }
                            });
                        } else {
                            HttpUtil.markWrong(item.t.getId(), 2).subscribeWith(new AweSomeSubscriber<ResultBean>() {
                                @Override
                                public void _onNext(ResultBean resultBean) {
                                    item.t.setFlag("0");
                                    state.setImageResource(R.drawable.ic_mark);
                                    XToast.show(resultBean.getMessage());
                                    helper.setText(R.id.tv_mark, "标记");
                                }

                                @Override
                                public void _onError(int code, String msg) {

                                }
                            });
                        }
                    } else {
                        if (type == WrongTopicActivity.TYPE_VOCAB) {
                            HttpUtil.markVocab(item.t.getId(), 1).subscribeWith(new AweSomeSubscriber<ResultBean>() {
                                @Override
                                public void _onNext(ResultBean resultBean) {
                                    state.setImageResource(R.drawable.ic_marked);
                                    XToast.show(resultBean.getMessage());
                                    item.t.setFlag("1");
                                    helper.setText(R.id.tv_mark, "取消标记");
                                }

                                @Override
                                public void _onError(int code, String msg) {

                                }
                            });
                        } else {
                            HttpUtil.markWrong(item.t.getId(), 1).subscribeWith(new AweSomeSubscriber<ResultBean>() {
                                @Override
                                public void _onNext(ResultBean resultBean) {
                                    state.setImageResource(R.drawable.ic_marked);
                                    XToast.show(resultBean.getMessage());
                                    item.t.setFlag("1");
                                    helper.setText(R.id.tv_mark, "取消标记");
                                }

                                @Override
                                public void _onError(int code, String msg) {

                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Rebinds every row so each one swaps between checkbox and mark display; existing
     * isSelectDelete flags and selectIds are kept.
     */
    public void delete(boolean flag) {
        isDelete = flag;
        notifyDataSetChanged();
    }

    /**
     * Removes every copy of id. It walks backwards so a removal does not shift an unchecked entry:
     * for ["a","b","a"] and "a", index 2 goes and then index 0, leaving ["b"].
     */
    private void filterData(String id) {
        if (selectIds.size() > 0) {
            for (int i = selectIds.size() - 1; i >= 0; i--) {
                if (selectIds.get(i).equals(id)) {
                    selectIds.remove(i);
                }
            }
        }
    }

    /**
     * Delete repeat data
     *
     * @return list
     */
    public List<String> getSelectId() {

        // Keeps the first copy of each id. For ["a","b","a","b"], i=0 removes index 2 and i=1
        // removes the last "b", leaving ["a","b"]. The bounds are read again after each removal.
        for (int i = 0; i < selectIds.size() - 1; i++) {
            for (int j = selectIds.size() - 1; j > i; j--) {
                if (selectIds.get(j).equals(selectIds.get(i))) {
                    selectIds.remove(j);
                }
            }
        }
        // Returns the field itself, so later taps or clearIds change the list the caller holds.
        return selectIds;
    }

    /**
     * Empties the list in place; the items' isSelectDelete flags are not reset here.
     */
    public void clearIds() {
        if (selectIds != null) {
            selectIds.clear();
        }
    }
}
