/*
 * Lists report levels, with grade, level, word count and ability text in each row. Each row's
 * background is tinted from a selection index using DARKEN, which keeps the darker value of each
 * colour channel. With no selection every row gets colorBg. After setSelectedItem, only the chosen
 * row keeps colorBg and the others get colorW.
 */
package com.rentarex.sat.wedgit.questionlayout.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentarex.sat.R;
import com.rentarex.sat.data.test.ReportLevelData;

import java.util.List;

public class ReportGradeAdapter extends BaseQuickAdapter<ReportLevelData, BaseViewHolder> {

   private int colorBg = Color.parseColor("#deebf7");
   private int colorW = Color.parseColor("#ffffff");
   /**
    * -1 means no row is selected, and it is the starting value.
    */
   private  int position = -1;

    public ReportGradeAdapter( int layoutResId, @Nullable List<ReportLevelData> data) {
        super( layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportLevelData item) {

        helper.setText(R.id.tv_grade,item.getGrade());
        helper.setText(R.id.tv_level, item.getLevel());
        helper.setText(R.id.tv_wordNum, item.getWordNum());
        helper.setText(R.id.tv_ability, item.getAbility());

        LinearLayout linearLayout=helper.getView(R.id.ll_item);
        // This default tint is applied first, so rows bound while position is -1 always end up
        // with colorBg.
        linearLayout.getBackground().setColorFilter(colorBg, PorterDuff.Mode.DARKEN);


        if (position != -1) {
            if (helper.getAdapterPosition() == position) {
                linearLayout.getBackground().setColorFilter(colorBg, PorterDuff.Mode.DARKEN);
            } else {
                linearLayout.getBackground().setColorFilter(colorW, PorterDuff.Mode.DARKEN);
            }
        }
    }

    /**
     * Every visible row is rebound to re-evaluate its tint. For example, setSelectedItem(2) leaves
     * the third row with colorBg and turns the rest to colorW.
     */
    public void setSelectedItem(int position) {
        this.position=position;
        notifyDataSetChanged();
    }

}
