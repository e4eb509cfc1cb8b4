/*
 * Builds a white title bar from title_layout with a title, left back controls, right icon and text
 * buttons, a custom centre slot and a divider line. init wires each control's click to a listener
 * field that is read at click time, so the setters can swap or clear handlers without rewiring.
 * The left text and left icon share backListener, and the right icon and first right text share
 * rightListener. The static inject stacks the bar over a content view in a new CoordinatorLayout.
 */
package com.rentarex.sat.wedgit.load;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.rentarex.sat.R;
import com.rentarex.sat.util.img.ImageUtils;

public class TitleLayout extends RelativeLayout {

    private TextView tvTitle;
    private TextView tvLeft;
    private ImageView mRight;
    private TextView tv_right;
    private TextView tv_right_2;
    private ImageView iv_left_gone;
    private FrameLayout customCenter;
    private View view_line;

    /**
     * Read when a click happens; null makes the click do nothing.
     */
    private View.OnClickListener backListener;
    private View.OnClickListener rightListener;
    private View.OnClickListener rightListener2;

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Child views exist only after init, so every setter depends on it having run.
        init();
    }

    /**
     * textSize is in pixels, and color is a color resource id, not a color value.
     */
    public void setTitle(String text, int textSize, int color) {
        tvTitle.setText(text);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    public void reSet() {
        tvTitle.setText("");
    }

    public void init() {
        inflate(getContext(), R.layout.title_layout, this);
        setBackgroundColor(Color.WHITE);
        tvTitle = findViewById(R.id.tv_title_info);
        mRight = findViewById(R.id.iv_right);
        tvLeft = findViewById(R.id.tv_left);
        tv_right = findViewById(R.id.tv_right);
        tv_right_2 = findViewById(R.id.tv_right_2);
        iv_left_gone = findViewById(R.id.iv_left_gone);
        view_line = findViewById(R.id.view_line);
        // Each forwarder checks its listener for null at click time.
        tvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != backListener) {
                    backListener.onClick(view);
                }
            }
        });
        iv_left_gone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != backListener) {
                    backListener.onClick(view);
                }
            }
        });
        mRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != rightListener) {
                    rightListener.onClick(view);
                }
            }
        });
        tv_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != rightListener) {
                    rightListener.onClick(view);
                }
            }
        });
        tv_right_2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != rightListener2) {
                    rightListener2.onClick(view);
                }
            }
        });
    }

    /**
     * Also stops tv_right from responding, since it shares rightListener.
     */
    public void resetRight() {
        mRight.setVisibility(View.INVISIBLE);
        rightListener = null;
    }

    /**
     * Shows the icon with whatever image it already has.
     */
    public void setRightClickListener(View.OnClickListener listener) {
        mRight.setVisibility(View.VISIBLE);
        rightListener = listener;
    }

    public void setRightClickListener(int resId, View.OnClickListener listener) {
        mRight.setImageResource(resId);
        mRight.setVisibility(View.VISIBLE);
        rightListener = listener;
    }

    /**
     * Shows the first text button; its listener replaces the icon's, because both use
     * rightListener.
     */
    public void setRightClickListener(String right, View.OnClickListener listener) {
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(right);
        rightListener = listener;
    }
    /**
     * Second text button with its own listener, separate from the others.
     */
    public void setRightClickListener2(String right, View.OnClickListener listener) {
        tv_right_2.setVisibility(View.VISIBLE);
        tv_right_2.setText(right);
        rightListener2 = listener;
    }
    /**
     * Changes only the text, leaving visibility and listener as they were.
     */
    public void setRightText(String right) {
        tv_right.setText(right);
    }

    /**
     * textColorId is a color resource id; visibility is left unchanged.
     */
    public void setRightClickListenerWithTextColor(String right, int textColorId, View.OnClickListener listener) {
        tv_right.setText(right);
        tv_right.setTextColor(getResources().getColor(textColorId));
        rightListener = listener;
    }

    /**
     * Sets the text and background resource; visibility is left unchanged.
     */
    public void setRightClickListener(String right, int bgResId, View.OnClickListener listener) {
        tv_right.setText(right);
        tv_right.setBackgroundResource(bgResId);
        rightListener = listener;
    }

    /**
     * Swaps the back icon for text: the icon goes GONE and tvLeft shows left.
     */
    public void setLeftTitle(String left) {
        iv_left_gone.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText(left);
    }

    /**
     * A non-zero id loads that drawable tinted black through ImageUtils.tintDrawable, and 0 clears
     * the icon; visibility is not touched.
     */
    public void setLeftClickListener(int imgResId, View.OnClickListener listener) {
        if (imgResId != 0)
            iv_left_gone.setImageDrawable(ImageUtils.tintDrawable(ContextCompat.getDrawable(getContext(), imgResId), ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.black))));
        else iv_left_gone.setImageDrawable(null);
        backListener = listener;
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        backListener = listener;
    }

    public void setOnBackClickListener(String left, View.OnClickListener listener) {
        tvLeft.setText(left);
        tvLeft.setVisibility(View.VISIBLE);
        backListener = listener;
    }

    /**
     * Delegates to setLeftClickListener, so 0 clears the icon.
     */
    public void setOnBackClickListener(int backRes, View.OnClickListener listener) {
        setLeftClickListener(backRes, listener);
    }

    /**
     * Hides only the icon; the left text and backListener stay as they are.
     */
    public void hideBack() {
        iv_left_gone.setVisibility(View.GONE);
    }

    public void hideBackText() {
    }

    /**
     * Each call adds v without removing earlier views, so repeated calls stack them in the centre
     * frame.
     */
    public void setCustomCenter(View v) {
        customCenter = findViewById(R.id.title_customCenter);
        customCenter.addView(v,
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Content goes in first with a top margin of content_mariginTop minus one pixel, then the bar
     * at title_height, so the bar is drawn above the content. The returned wrapper becomes the
     * screen root, and toolbar and contentView must not already have parents.
     */
    public static View inject(Context context, TitleLayout toolbar, View contentView, boolean fitSystem) {
        CoordinatorLayout coordinatorLayout = new CoordinatorLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.title_height));
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        flp.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.content_mariginTop) - 1, 0, 0);
        coordinatorLayout.addView(contentView, flp);
        toolbar.setLayoutParams(lp);
        coordinatorLayout.addView(toolbar);
        if (fitSystem) {
            coordinatorLayout.setFitsSystemWindows(true);
        } else {
            coordinatorLayout.setFitsSystemWindows(false);
        }
        return coordinatorLayout;
    }

    /**
     * No method in this class hides the divider again.
     */
    public void showLine() {
        view_line.setVisibility(View.VISIBLE);
    }

}
