/*
 * Shows a block of text inside a scroller that switches between a collapsed height of a quarter of
 * the screen and its full wrapped height, and lets the user translate or save a single selected
 * word. The constructor inflates the layout, collapses the text once, and wires taps on the
 * scroller and on the bottom bar to setViewHeight, which flips the isExpandAble flag each time.
 * setPosition can swap the bottom bar for a centered label that shows or hides the text on a
 * single tap and collapses or expands it on a double tap. setContent fills the text and highlights
 * the given words. setFanYi attaches the selection listener; its add action posts the word with
 * qid and, on success, adds it to the same markVocabs list and highlights the text again.
 */
package com.rentarex.sat.wedgit.base;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentarex.sat.R;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.util.HtmlUtil;
import com.rentarex.sat.util.ScreenUtils;
import com.rentarex.sat.wedgit.load.XToast;
import com.rentarex.sat.wedgit.seletext.GetWordUtil;
import com.rentarex.sat.wedgit.seletext.MyTextView;
import com.rentarex.sat.wedgit.seletext.OnSelectListener;
import com.rentarex.sat.wedgit.seletext.OperateWindow;

import java.util.List;

public class CustomerExpandTextView extends LinearLayout {


    public static final int POSITION_CENTER = 1;
    /**
     * True means the text is collapsed and the next setViewHeight call expands it. It starts
     * false, so the constructor's first setViewHeight call collapses the text.
     */
    private boolean isExpandAble = false;
    private XScrollerView scrollView;
    /**
     * Collapsed height in pixels, a quarter of the screen height with the fraction dropped, e.g. a
     * screen 1920 high gives 480.
     */
    private int MIN_HEIGHT;
    private int offSet;
    private int position;

    private View rootView;
    private DoubleClickTextView tvDesCenter;
    private LinearLayout llParent;
    private MyTextView tvContent;
    private ImageView ivDes;
    private TextView tvDes;
    private LinearLayout llDes;
    /**
     * Optional outside view supplied by setCloseText; setViewHeight shows it while the text is
     * expanded and hides it while collapsed.
     */
    private TextView tvCloseText;

    public CustomerExpandTextView(Context context) {
        this(context, null);
    }

    public CustomerExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerExpandTextView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated children to this LinearLayout, so the
        // lookups below find them through rootView.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_expand_text_view, this);


        llParent = rootView.findViewById(R.id.ll_parent);
        tvContent = rootView.findViewById(R.id.tv_content);
        tvDes = rootView.findViewById(R.id.tv_des);
        tvDesCenter = rootView.findViewById(R.id.tv_des_center);
        tvDesCenter.setVisibility(GONE);
        scrollView = rootView.findViewById(R.id.scroller);
        ivDes = rootView.findViewById(R.id.iv_des);
        llDes = rootView.findViewById(R.id.ll_des);
        MIN_HEIGHT = (int) (ScreenUtils.getScreenHeight() * 0.25);
        offSet = MIN_HEIGHT / 2;

        // Runs while isExpandAble is still false, so the text starts collapsed to MIN_HEIGHT and
        // the flag becomes true.
        setViewHeight();

        // A single tap and a double tap on the scroller both just toggle between collapsed and
        // expanded.
        scrollView.setBaseClickListener(new MyClickCallBack() {
            @Override
            public void oneClick() {

                setViewHeight();
            }

            @Override
            public void doubleClick() {

                setViewHeight();

            }
        });

        llDes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewHeight();
            }
        });
        scrollView.setOnScrollListener(new XScrollerView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY, boolean isScrollDown) {
                // scrollY is the absolute scroll position, so once the view is more than 10 pixels
                // from the top, every scroll event clears the current selection.
                if (scrollY > 10) {

                    tvContent.dismiss();
                }
            }
        });
    }

    /**
     * 设置按钮的位置
     *
     * @param position
     */
    public void setPosition(final int position) {
        this.position = position;
        // Only POSITION_CENTER changes anything. The text block is then hidden entirely and the
        // bottom bar is replaced by the centered label.
        if (position == POSITION_CENTER) {
            llParent.setVisibility(GONE);
            tvDesCenter.setVisibility(VISIBLE);
            llDes.setVisibility(GONE);
            tvDesCenter.setBaseClickListener(new MyClickCallBack() {
                @Override
                public void oneClick() {
                    // A single tap toggles visibility only and leaves the height alone. A double
                    // tap goes through setViewHeight, which also resets the label text.
                    if (llParent.getVisibility() == VISIBLE) {
                        tvDesCenter.setText("点击展开文本");
                        llParent.setVisibility(GONE);

                    } else {
                        tvDesCenter.setText("双击展开/点击关闭文本");
                        llParent.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void doubleClick() {
                    setViewHeight();
                }
            });
        }

    }

    private void setViewHeight() {
        // The cast needs llParent's params to be LinearLayout.LayoutParams; any other type throws
        // ClassCastException.
        LayoutParams lp = (LayoutParams) llParent.getLayoutParams();
        // Trace: after the constructor the flag is true. The first tap takes this branch, sets
        // WRAP_CONTENT and clears the flag. The next tap takes the else branch, sets MIN_HEIGHT
        // and sets the flag again.
        if (isExpandAble) {
            lp.height = LayoutParams.WRAP_CONTENT;
            isExpandAble = false;
            tvDes.setText("点击收起文本");
            ivDes.setSelected(true);
            tvDesCenter.setText("双击收起/点击关闭文本");
            if (tvCloseText != null) {
                tvCloseText.setVisibility(VISIBLE);
            }

        } else {
            lp.height = MIN_HEIGHT;
            isExpandAble = true;
            tvDes.setText("点击展开文本");
            ivDes.setSelected(false);
            tvDesCenter.setText("双击展开/点击关闭文本");
            if (tvCloseText != null) {
                tvCloseText.setVisibility(GONE);
            }

        }
        // Setting the params again is what makes the new height take effect. Changing lp.height
        // alone would not trigger a new layout pass for llParent.
        llParent.setLayoutParams(lp);
        requestLayout();
    }


    /**
     * The list is kept by reference, and a successful onAddVocab adds to it. So it must be
     * non-null, because size() is called, and it must accept add(). An empty list shows plain text
     * with nothing highlighted.
     */
    public void setContent(String content, List<String> markVocabs) {
        this.markVocabs = markVocabs;
        if (tvContent != null) {
            if (markVocabs.size() == 0) {
                tvContent.setText(HtmlUtil.stripHtml2(content));
            } else {

                GetWordUtil.markWord(tvContent, HtmlUtil.stripHtml2(content), markVocabs);
            }
        }
    }

    private List<String> markVocabs;

    /**
     * Same as the two-argument version, except that useNewLine true strips with stripHtml and
     * false strips with stripHtml2. Here the list is stored only when tvContent exists.
     */
    public void setContent(String content, List<String> markVocabs, boolean useNewLine) {

        if (tvContent != null) {
            String strip;
            if (useNewLine) {
                strip = HtmlUtil.stripHtml(content);
            } else {
                strip = HtmlUtil.stripHtml2(content);
            }
            this.markVocabs = markVocabs;
            if (markVocabs.size() == 0) {
                tvContent.setText(strip);
            } else {
                GetWordUtil.markWord(tvContent, strip, markVocabs);
            }
        }
    }

    private String qid;

    public void setQid(String qid) {
        this.qid = qid;
    }

    private int getTextViewSelectionBottomY(TextView textView, int endIndex) {
        Layout layout = textView.getLayout();
        int line = layout.getLineForOffset(endIndex);
        Rect rect = new Rect();
        layout.getLineBounds(line, rect);
        return rect.bottom;
    }

    /**
     * Passing false removes the selection listener, so selecting text triggers neither lookup nor
     * adding. Each call with true installs a new listener that replaces the previous one.
     */
    public void setFanYi(boolean isFanYi) {
        // 不翻译时不监听选词
        if (!isFanYi) {
            tvContent.setOnSelectListener(null);
            return;
        }
        tvContent.setOnSelectListener(new OnSelectListener() {
            @Override
            public void onFanYi(CharSequence charSequence, int y) {

                fanYiTxt = charSequence.toString();
                fanYiTxt = fanYiTxt.trim();
                // Only one token is accepted after trimming. For example, " apple " becomes
                // "apple" and opens a window, while "red apple" shows the toast.
                if (!fanYiTxt.contains(" ") && !fanYiTxt.contains("\n")) {

                    // Keeps at most one lookup window: any earlier window is closed before a new
                    // one is made for this word.
                    if (operateWindow != null) {
                        operateWindow.dismiss();
                        operateWindow = null;
                    }
                    operateWindow = new OperateWindow(getContext());
                    operateWindow.setText(fanYiTxt);

                    // y comes from the selection listener and places the window relative to
                    // tvContent.
                    operateWindow.show(tvContent, y);
                } else {
                    XToast.show("只能翻译单词哦！");
                }

            }

            @Override
            public void onAddVocab(CharSequence charSequence) {
                // An empty selection falls back to the word kept from the last onFanYi or
                // onAddVocab call.
                if (!TextUtils.isEmpty(charSequence)) {
                    fanYiTxt = charSequence.toString();
                }
                fanYiTxt = fanYiTxt.trim();
                if (!fanYiTxt.contains(" ") && !fanYiTxt.contains("\n")) {
                    // 记下这次添加的单词,回来前可能又选了别的词
                    final String word = fanYiTxt;
                    HttpUtil.addVocab(word, qid)
                            .subscribeWith(new AweSomeSubscriber<ResultBean>() {
                                @Override
                                public void _onNext(ResultBean resultBean) {
                                    if (resultBean.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                                        markVocabs.add(word);
                                        // The marks are rebuilt from the text tvContent shows now,
                                        // so the new word is highlighted along with the earlier
                                        // ones without reloading the content.
                                        GetWordUtil.markWord(tvContent, tvContent.getText().toString(), markVocabs);
                                        new BaseTipPop(getContext())
                                                .setTipText("已成功添加至生词本")
                                                .setAutoDismiss(true)
                                                .show();
                                    } else {
                                        // Any code other than CODE_SUCCESS_REQUEST shows the
                                        // server's message with a warning icon, and the word is
                                        // not added to markVocabs.
                                        new BaseTipPop(getContext())
                                                .setTipText(resultBean.getMessage())
                                                .setAutoDismiss(true)
                                                .setTipDrawable(R.drawable.ic_tip_wran)
                                                .show();

                                    }

                                }

                                @Override
                                public void _onError(int status, String msg) {

                                }
                            });
                } else {
                    XToast.show("只能添加单词哦！");
                }

            }
        });
    }


    private OperateWindow operateWindow;
    private String fanYiTxt;

    /**
     * The flag is set and then flipped at once by setViewHeight. So true expands the text and
     * leaves the flag false, and false collapses it and leaves the flag true.
     */
    public void setExpandAble(boolean expandAble) {
        isExpandAble = expandAble;
        setViewHeight();
    }

    /**
     * Returns true while the text is collapsed, meaning it can still be expanded.
     */
    public boolean getExpandAble() {
        return isExpandAble;
    }

    /**
     * Only stored here. Its visibility is first updated on the next setViewHeight call, so it may
     * not match the current state until then.
     */
    public void setCloseText(TextView textView) {
        this.tvCloseText = textView;
    }

    /**
     * Clears the text selection in the same way a scroll past 10 pixels does.
     */
    public void fanYiDissmis() {
        tvContent.dismiss();
    }
}
