package com.rentarex.sat.wedgit.questionlayout.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentarex.sat.R;
import com.rentarex.sat.data.test.AnswerItemData;

public class SingleCenterAdapter extends BaseQuickAdapter<AnswerItemData, BaseViewHolder> {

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

    public SingleCenterAdapter(int layoutResId) {
        super(layoutResId);
        this.selectItem = -1;
        this.answer = "";
        this.correctAnswer = "";
        this.yourAnswer = "";
        this.colorGreen = Color.parseColor("#15BA98");
        this.colorRed = Color.parseColor("#EB451F");
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerItemData item) {
        TextView textView = helper.getView(R.id.tv_item);

        // 题目顺序 和 内容
        if (!TextUtils.isEmpty(item.getSort())) {
            // An option with no sort letter shows its content alone.
            textView.setText(String.format("%s.%s", item.getSort(), item.getContent()));
        } else {
            textView.setText(item.getContent());
        }

        if (selectItem != -1) {
            if (helper.getAdapterPosition() == selectItem) {
                textView.setSelected(true);
                // The answer is the sort letter, or the option content when the letter is empty.
                answer = TextUtils.isEmpty(item.getSort()) ? item.getContent() : item.getSort();
            } else {
                textView.setSelected(false);
            }
        } else {
            textView.setSelected(false);
        }


        // Review colouring applies only when both answers are non-empty. If they match, only the
        // correct row turns green. Otherwise the correct row is green and your answer's row is
        // red.
        if (!TextUtils.isEmpty(correctAnswer) && !TextUtils.isEmpty(yourAnswer)) {
            // 没有选项字母时,答案是选项内容
            String sort = TextUtils.isEmpty(item.getSort()) ? item.getContent() : item.getSort();

            if (correctAnswer.equals(yourAnswer)) {
                if (sort.equals(correctAnswer)) {
                    textView.setTextColor(colorGreen);
                    textView.setBackgroundResource(R.drawable.shape_react_border_green);
                }
            } else {
                if (sort.equals(correctAnswer)) {
                    textView.setTextColor(colorGreen);
                    textView.setBackgroundResource(R.drawable.shape_react_border_green);
                }

                if (sort.equals(yourAnswer)) {
                    textView.setTextColor(colorRed);
                    textView.setBackgroundResource(R.drawable.shape_react_border_red);
                }
            }
        }
    }

    public void setOnSelectItem(int item) {
        // answer is cleared on every selection change and filled again when the selected row
        // binds. So a reset to -1 makes getAnswer return "".
        this.answer = "";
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
}
