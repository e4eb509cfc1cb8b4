/*
 * A bottom-anchored dialog that shows a title and a non-cyclic wheel of strings, and reports the
 * chosen row when the OK image is tapped. The nested Build class collects a title, the entries and
 * a selection listener, then builds the dialog, wires both buttons and shows it in one call. The
 * listener gets the wheel's current index and item text, and the dialog closes itself after either
 * button.
 */
package com.rentarex.sat.ui.practice;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rentarex.sat.R;
import com.rentarex.sat.wedgit.wheel.WheelView;

public class ChoicePointPop extends Dialog {

    /**
     * Looked up once in initView; Build reaches into these private fields directly because it is
     * nested in this class.
     */
    private ImageView ivOk,ivCancel;
    private WheelView wheelView;
    private TextView title;

    public ChoicePointPop(@NonNull Context context) {
        super(context);
        initParams(context);
    }

    private void initParams(Context context) {
        // Inflated without a parent, so the window attributes set in show decide the dialog's
        // final width and height, not the layout's root params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_choice_point, null);
        setContentView(inflate);
        initView(inflate);
    }

    private void initView(View inflate) {
        this.title = inflate.findViewById(R.id.tv_title);
        this.ivOk = inflate.findViewById(R.id.iv_ok);
        this.ivCancel = inflate.findViewById(R.id.iv_close);
        this.wheelView = inflate.findViewById(R.id.wheelView);
    }

    /**
     * Each time the dialog is shown, the decor padding and default background are removed and the
     * window is made full width, content height and pinned to the bottom edge.
     */
    @Override
    public void show() {
        super.show();
        Window win = getWindow();
        win.getDecorView().setPadding(0,0,0,0);
        win.setBackgroundDrawable(null);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
    }

    /**
     * Setters return this so calls can be chained; nothing is built until show.
     */
    static class Build {

        private String titles;
        private String[] data;
        private onSelectedListener mSelectedListener;
        private Context context;

        public Build(Context context) {
            this.context = context;
        }

        public Build setTitle(String titles){
            this.titles = titles;
            return this;
        }

        public Build setData(String[] data){
            this.data = data;
            return this;
        }

        public Build setOnClickListener(onSelectedListener l){
            this.mSelectedListener = l;
            return this;
        }

        public ChoicePointPop show(){
            ChoicePointPop mChoicePointPop = new ChoicePointPop(context);
            mChoicePointPop.wheelView.setEntries(data);
            mChoicePointPop.wheelView.setCyclic(false);
            // Three rows are visible and the list does not wrap past its ends.
            mChoicePointPop.wheelView.setVisibleItems(3);
            mChoicePointPop.title.setText(titles);
            mChoicePointPop.ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mChoicePointPop.dismiss();
                }
            });
            mChoicePointPop.ivOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called with no null check, so setOnClickListener must be
                    // called before OK is tapped.
                    mSelectedListener.onSelected(mChoicePointPop.wheelView.getCurrentIndex(),
                                                 mChoicePointPop.wheelView.getCurrentItem().toString());
                    mChoicePointPop.dismiss();
                }
            });
            mChoicePointPop.show();
            return mChoicePointPop;
        }

    }

    /**
     * selected Listener
     */
    interface onSelectedListener{
        /**
         * index is the wheel's current position, and item is the toString of the wheel's current
         * entry.
         */
        void onSelected(int index,String item);
    }

}
