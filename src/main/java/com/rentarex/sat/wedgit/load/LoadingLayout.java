/*
 * Wraps a screen's content in a container that switches between four stacked children: an empty
 * view, an error view, a loading view and the content itself. The constructor inflates the first
 * three from attribute-chosen layouts, hides them and wires retry clicks, and inject then adds the
 * content as the fourth child. Each show method walks the children by index, makes one visible and
 * the rest invisible, and starts or stops the spinner to match. Child positions 0 to 3 are the
 * shared contract, so any child added before the content would shift every state.
 */
package com.rentarex.sat.wedgit.load;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.rentarex.sat.R;
import com.rentarex.sat.base.ILoadingView;
import com.rentarex.sat.util.ClickUtils;

public class LoadingLayout extends CoordinatorLayout implements ILoadingView {

    /**
     * Layout resource ids for the three state views, read from XML attributes with the library
     * layouts as defaults.
     */
    private int emptyView;
    private int errorView;
    private int loadingView;
    private ImageView iv_progress;
    private TextView tv_empty;

    /**
     * One rotation reused by every showLoading call; startAnim reattaches it and stopAnim cancels
     * it.
     */
    private final RotateAnimation animation;

    /**
     * Retry callback, null until set; clicks made while it is null are dropped.
     */
    private View.OnClickListener onRetryClickListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray is recycled in the finally block even if inflation throws.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LoadingLayout, 0, 0);
        try {
            emptyView = ta.getResourceId(R.styleable.LoadingLayout_emptyView, R.layout.empty_view);
            errorView = ta.getResourceId(R.styleable.LoadingLayout_errorView, R.layout.error_view);
            loadingView = ta.getResourceId(R.styleable.LoadingLayout_loadingView, R.layout.loading_view);

            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflation order fixes the indices the show methods rely on: empty at 0, error at 1,
            // loading at 2, assuming each layout adds one root child.
            inflater.inflate(emptyView, this, true);
            inflater.inflate(errorView, this, true);
            inflater.inflate(loadingView, this, true);
            iv_progress = findViewById(R.id.iv_progress_lib);
            // Spins 0 to 360 degrees around the image centre, one turn every 3000 ms at constant
            // speed, repeating Integer.MAX_VALUE times so it runs until cancelled.
            animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(3000);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(Integer.MAX_VALUE);
            // All three state views start invisible, so content added later shows until a show
            // method runs.
            getChildAt(0).setVisibility(View.INVISIBLE);
            getChildAt(1).setVisibility(View.INVISIBLE);
            getChildAt(2).setVisibility(View.INVISIBLE);
        } finally {
            ta.recycle();
        }

        // The empty view's retry button and the whole error view both go through click, so one
        // listener handles retry from either state.
        findViewById(R.id.btn_empty_retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                click(view);
            }
        });
        tv_empty = findViewById(R.id.tv_empty);

        findViewById(R.id.error_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                click(view);
            }
        });
    }

    /**
     * Forwards a retry click only when ClickUtils.allowClick() returns true and a listener is set;
     * otherwise the click is ignored.
     */
    public void click(View view) {
        if (ClickUtils.allowClick()) {
            if (null != onRetryClickListener) {
                onRetryClickListener.onClick(view);
            }
        }
    }

    @Override
    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    private void startAnim() {
        iv_progress.setAnimation(animation);
        animation.startNow();
    }

    private void stopAnim() {
        animation.cancel();
        iv_progress.clearAnimation();
    }

    /**
     * escReturn true shows the retry button; false sets it GONE so it takes no space. Index 0 is
     * the empty view.
     */
    @Override
    public void showEmpty(String message, boolean escReturn) {
        tv_empty.setText(message);
        if (escReturn) {
            findViewById(R.id.btn_empty_retry).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_empty_retry).setVisibility(View.GONE);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (i == 0) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
        // Cancels any spin left running from an earlier showLoading.
        stopAnim();
    }

    @Override
    public void showEmpty(String message) {
        showEmpty(message, true);
    }

    /**
     * Clears the empty_view frame and fills it with the caller's view, then shows the empty state.
     */
    @Override
    public void showEmpty(View emtpyView) {
        FrameLayout viewGroup = findViewById(R.id.empty_view);
        viewGroup.removeAllViews();
        viewGroup.addView(emtpyView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (i == 0) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
        stopAnim();
    }

    /**
     * Same as showEmpty(View), but inflates the resource first; the frame is passed as parent so
     * layout params resolve without attaching.
     */
    public void showEmpty(int emtpyRid) {
        FrameLayout viewGroup = findViewById(R.id.empty_view);
        // 将布局转换成View对象
        View emtpyView = LayoutInflater.from(getContext()).inflate(emtpyRid, viewGroup, false);
        viewGroup.removeAllViews();
        viewGroup.addView(emtpyView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (i == 0) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
        stopAnim();
    }

    /**
     * Shows index 1, the error view, whose click triggers retry.
     */
    @Override
    public void showError() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (i == 1) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
        stopAnim();
    }

    /**
     * Shows index 2 and restarts the spinner from zero degrees.
     */
    @Override
    public void showLoading() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (i == 2) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
        startAnim();
    }

    /**
     * Also sets res as the loading view's background, which stays in place for later showLoading
     * calls.
     */
    @Override
    public void showLoading(int res) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (i == 2) {
                view.setVisibility(View.VISIBLE);
                view.setBackgroundResource(res);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
        startAnim();
    }

    /**
     * Blank text with the retry button visible, through showEmpty(String).
     */
    @Override
    public void showEmpty() {
        showEmpty("");
    }

    /**
     * Shows index 3, the content added by inject; with no fourth child, no index matches and every
     * child is hidden.
     */
    @Override
    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (i == 3) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
        stopAnim();
    }

    /**
     * inflate with a root and attachToRoot true returns the root, so the cast yields the new
     * LoadingLayout with the inflated content as child 3.
     */
    public static LoadingLayout inject(Context context, int layoutId) {
        LoadingLayout loadingLayout = new LoadingLayout(context);
        return (LoadingLayout) LayoutInflater.from(context).inflate(layoutId, loadingLayout, true);
    }

    /**
     * layoutView is added as child 3 and fills the container; it must have no parent, since
     * addView throws for a view that already has one.
     */
    public static LoadingLayout inject(Context context, View layoutView) {
        LoadingLayout loadingLayout = new LoadingLayout(context);
        layoutView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        loadingLayout.addView(layoutView);
        return loadingLayout;
    }
}
