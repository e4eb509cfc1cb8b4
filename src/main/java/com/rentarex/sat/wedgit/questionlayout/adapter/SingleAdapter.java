/*
 * Binds the rows of a single-choice option list. With isLoadHtml on, a row shows a "sort." label
 * plus a web view of the content; otherwise it shows one tag-stripped "sort.content" line.
 * setOnSelectItem sets the selected position, and binding that row records its sort as the answer.
 * setSelectAnswer sets the correct answer and the user's answer, and rows whose sort matches
 * either one are recoloured.
 */
package com.rentarex.sat.wedgit.questionlayout.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentarex.sat.R;
import com.rentarex.sat.data.test.AnswerItemData;
import com.rentarex.sat.http.HeadUrlUtil;
import com.rentarex.sat.util.HtmlUtil;
import com.rentarex.sat.wedgit.web.CommonWebView;

public class SingleAdapter extends BaseQuickAdapter<AnswerItemData, BaseViewHolder> {

    // 最后选择的内容
    private String answer;
    // 选择的按钮
    private int selectItem;
    // 正确答案
    private String correctAnswer;
    // 你的答案
    private String yourAnswer;

    private int colorGreen;
    private int colorRed;

    /**
     * setLoadHtml changes this flag, which only takes effect when rows are next bound.
     */
    public boolean isLoadHtml = false;

    public SingleAdapter(int layoutResId) {
        super(layoutResId);
        // -1 means no selection, and the empty strings keep review colouring off until
        // setSelectAnswer supplies both answers.
        this.selectItem = -1;
        this.answer = "";
        this.correctAnswer = "";
        this.yourAnswer = "";
        this.colorGreen = Color.parseColor("#15BA98");
        this.colorRed = Color.parseColor("#EB451F");
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerItemData item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_item);
        CommonWebView webView = helper.getView(R.id.web_view);
        if (isLoadHtml) {
            // In BaseViewHolder the boolean passed to setGone means visible, so true shows the web
            // view and the label carries only the sort, e.g. "B.".
            helper.setGone(R.id.web_view, true);
            webView.setText(HeadUrlUtil.SATURL, item.getContent());
            helper.setText(R.id.tv_item, String.format("%s.", item.getSort()));
        } else {
            helper.setGone(R.id.web_view, false);
            // For example, sort "B" with content "<p>text</p>" shows as "B.text" once the tags are
            // stripped.
            helper.setText(R.id.tv_item, HtmlUtil.delHtmlTag(String.format("%s.%s", item.getSort(), item.getContent())));
        }

        if (selectItem != -1) {
            if (helper.getAdapterPosition() == selectItem) {
                linearLayout.setSelected(true);
                // The answer is updated only here, so getAnswer reflects a new choice only after
                // the selected row has been rebound.
                answer = item.getSort();
            } else {
                linearLayout.setSelected(false);
            }
        } else {
            linearLayout.setSelected(false);
        }

        // Colouring needs both answers to be non-empty. For example, with correct "B" and yours
        // "C", row B turns green and row C red; if both are "B", only row B turns green.
        if (!TextUtils.isEmpty(correctAnswer) && !TextUtils.isEmpty(yourAnswer)) {

            if (correctAnswer.equals(yourAnswer)) {
                if (item.getSort().equals(correctAnswer)) {
                    helper.setTextColor(R.id.tv_item, colorGreen);
                    linearLayout.setBackgroundResource(R.drawable.shape_react_border_green);
                }
            } else {
                if (item.getSort().equals(correctAnswer)) {
                    helper.setTextColor(R.id.tv_item, colorGreen);
                    linearLayout.setBackgroundResource(R.drawable.shape_react_border_green);
                }

                // Reaching this branch means the two answers differ, so one row can never match
                // both the green and the red check.
                if (item.getSort().equals(yourAnswer)) {
                    helper.setTextColor(R.id.tv_item, colorRed);
                    linearLayout.setBackgroundResource(R.drawable.shape_react_border_red);
                }
            }

        }
    }

    public void setOnSelectItem(int item) {
        this.selectItem = item;
    }

    /**
     * 获取答案
     */
    public String getAnswer() {
        return answer;
    }

    /**
     * 设置答案 正确答案，用户选择答案
     */
    public void setSelectAnswer(String correctAnswer, String yourAnswer) {
        this.correctAnswer = correctAnswer;
        this.yourAnswer = yourAnswer;
    }

    /**
     * No rebind is triggered here; the caller must refresh the list for rows to pick up the new
     * mode.
     */
    public void setLoadHtml(boolean loadHtml) {
        isLoadHtml = loadHtml;
    }
}
