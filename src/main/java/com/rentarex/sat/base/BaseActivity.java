/*
 * Common activity base. onCreate is final and fixes the order: ARouter injection, the subclass's
 * onCreateActivity, registration with ActivityPageManager, then dark status bar icons.
 * setContentView wraps the layout in an optional loading layer and an optional title bar, and
 * keeps the outermost view in finalRoot, which also backs findViewById. Presenters given to
 * setPresenter receive the resume, pause, destroy and activity-result callbacks, and the loading
 * methods forward to the loading layer.
 */
package com.rentarex.sat.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.socks.library.KLog;
import com.rentarex.sat.manager.ActivityPageManager;
import com.rentarex.sat.util.StatusBarUtils;
import com.rentarex.sat.wedgit.load.LoadingLayout;
import com.rentarex.sat.wedgit.load.TitleLayout;
import com.rentarex.sat.wedgit.load.XProgressDialog;
import com.rentarex.sat.wedgit.load.XToast;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseActivity extends RxAppCompatActivity implements BaseView {

    /**
     * The list starts empty, so the lifecycle loops do nothing until setPresenter replaces it.
     */
    protected List<BasePresenter> mPresenter = new ArrayList<>();
    /**
     * Holds the runtime class name, so log lines name the concrete subclass.
     */
    protected final String TAG = getClass().getName();
    /**
     * 是否需要开启Toolbar
     */
    private boolean needToolbar = true;
    /**
     * 是否需要开启全局Loading
     */
    private boolean needLoading = false;
    /**
     * 是否第一次进入
     */
    private boolean firstVisible = true;
    /**
     * 是否将标题栏直接填充系统状态栏
     */
    private boolean titleNeedFitWindow = true;
    /**
     * final的根布局。
     */
    private View finalRoot;
    /**
     * 标题栏
     */
    private TitleLayout mToolBar;
    /**
     * 全局Loading
     */
    private LoadingLayout loadingView;


    /**
     * At most one progress dialog is kept, and showing a new one dismisses the previous one first.
     */
    private Dialog pDialog;

    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so that @Autowired fields are already set when the subclass builds
        // its screen.
        ARouter.getInstance().inject(this);
        onCreateActivity(savedInstanceState);
        ActivityPageManager.getInstance().addActivity(this);
        StatusBarUtils.setStatusBarDarkIcon(this, true);
    }

    protected abstract void onCreateActivity(Bundle savedInstanceState);


    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The layout is inflated without a parent and passed through the wrapping overload.
        // ButterKnife binds only after the final tree is attached.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
        ButterKnife.bind(this);
    }

    @Override
    public final View findViewById(int id) {
        // Only valid after setContentView has set finalRoot.
        return finalRoot.findViewById(id);
    }

    @Override
    public void setContentView(View view) {
        finalRoot = view;
        // Both flags are read here, so setNeedLoading and setNeedToolBar only take effect if they
        // are called before setContentView. For example, with loading off and the toolbar on,
        // finalRoot becomes the title layout wrapping the content view.
        if (needLoading) {
            loadingView = LoadingLayout.inject(this, finalRoot);
            finalRoot = loadingView;
        }
        if (needToolbar) {
            mToolBar = new TitleLayout(this);
            finalRoot = TitleLayout.inject(this, mToolBar, finalRoot, titleNeedFitWindow);
            super.setContentView(finalRoot);
        } else {
            super.setContentView(finalRoot);
        }
    }

    /**
     * 设置是否需要开启Toolbar
     */
    protected void setNeedToolBar(boolean needToolbar) {
        this.needToolbar = needToolbar;
    }

    /**
     * 设置是否需要开启全局Loading
     */
    protected void setNeedLoading(boolean needLoading) {
        this.needLoading = needLoading;
    }

    /**
     * 全屏显示
     */
    protected void setFullScreen() {
        // Delegates to StatusBarUtils. AdActivity calls it right after setContentView.
        StatusBarUtils.fullScreen(this);
    }

    /**
     * 返回标题栏
     */
    protected TitleLayout getToolBar() {
        return mToolBar;
    }



    /**
     * 返回最终的根布局
     */
    protected View getFinalRoot() {
        return finalRoot;
    }

    @Override
    public Dialog showProgress(String message) {
        return showProgress(message, true);
    }

    @Override
    public Dialog showProgress(String msg, boolean cancellable) {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        pDialog = XProgressDialog.show(this, null, msg);
        // cancellable controls whether the user can dismiss the dialog. The one-argument overload
        // passes true.
        pDialog.setCancelable(cancellable);
        return pDialog;
    }


    @Override
    public void hideProgress() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        XToast.show(msg);
    }

    public void startActivity(Class clazz) {
        // Builds an explicit intent with no extras, for target screens that need no arguments.
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    public void startActivityForResult(Class clazz, int REQUEST_CODE) {
        Intent intent = new Intent(this, clazz);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void showEmpty() {
        // The loading-layer methods need setNeedLoading(true) before setContentView, because
        // loadingView is only created at that point.
        loadingView.showEmpty("无");
    }


    @Override
    public void showContent() {
        loadingView.showContent();
    }

    @Override
    public void setOnRetryClickListener(View.OnClickListener onClickListener) {
        loadingView.setOnRetryClickListener(onClickListener);
    }

    @Override
    public void showEmpty(String retry, boolean isLogin) {
        loadingView.showEmpty(retry, isLogin);
    }

    @Override
    public void showEmpty(String msg) {
        loadingView.showEmpty(msg);
    }

    @Override
    public void showEmpty(View view) {
        loadingView.showEmpty(view);
    }


    @Override
    public void showError() {
        loadingView.showError();
    }


    @Override
    public void showLoading() {
        loadingView.showLoading();
    }

    @Override
    public void showLoading(int delay) {
        loadingView.showLoading(delay);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onFirstVisible fires once, on the first resume, before the presenters get their resume
        // call.
        if (firstVisible) {
            firstVisible = false;
            onFirstVisible();
        }
        for (BasePresenter presenter : mPresenter) {
            presenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (BasePresenter presenter : mPresenter) {
            presenter.onPause();
        }
    }

    /**
     * 当Activity首次可见时
     */
    protected void onFirstVisible() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (BasePresenter presenter : mPresenter) {
            presenter.onDestroy();
        }
        // Presenters are torn down before the view references are released and the activity is
        // unregistered. Any progress dialog still showing is dismissed.
        ActivityPageManager.unbindReferences(finalRoot);
        ActivityPageManager.getInstance().removeActivity(this);
        hideProgress();
        KLog.d(TAG, "destroy");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every presenter receives every result, so each one must filter by request code itself.
        for (BasePresenter presenter : mPresenter) {
            presenter.result(requestCode, resultCode, data);
        }
    }

    protected void setPresenter(BasePresenter... presenter) {
        // Replaces the list with a fixed-size one. Each presenter's onCreate receives this
        // activity as both arguments.
        mPresenter = Arrays.asList(presenter);
        for (BasePresenter p : mPresenter) {
            p.onCreate(this, this);
        }
    }

    /**
     * 关闭软键盘
     */
    public void closeSoftInput() {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void close(){
        finish();
    }
}
