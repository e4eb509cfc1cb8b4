package com.rentarex.sat.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rentarex.sat.wedgit.load.LoadingLayout;
import com.rentarex.sat.wedgit.load.TitleLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * base of fragment
 */

public abstract class BaseFragment extends Fragment implements BaseView{

    /**
     * Values for mNowStatus. Both differ from its starting value of -1, so the first _onResume or
     * _onPause call always runs.
     */
    public static final int STATUS_PAUSE=0;                   //pause status
    public static final int STATUS_RESUME=1;                  //resume status
    /**
     * Values for the "mode" argument, which picks the lifecycle callbacks that drive _onResume and
     * _onPause. MODE_VIEWPAGER is 0, the value getInt returns when "mode" was never set, so a
     * fragment without setShowMode acts in viewpager mode.
     */
    public static final int MODE_VIEWPAGER = 0;               //viewpager mode
    public static final int MODE_FRAGMENT_MANAGER = 1;        //fragmentmanager mode
    public static final int MODE_NORMAL = 2;                  //normal mode

    /**
     * setPresenter replaces this list. Lifecycle and result dispatch go to whatever list is
     * current, and an empty list means no presenter callbacks.
     */
    protected List<BasePresenter> mPresenter = new ArrayList<>();
    protected final String TAG=getClass().getName();
    private boolean needToolbar=true;                         //required bar
    private boolean needLoading=false;                        //required loading page
    private boolean titleNeedFitWindow = true;                //title fits the window
    private TitleLayout mToolBar;                             //bar
    private ViewGroup container;                              //Fragment content
    private LoadingLayout loadingView;                        //loading view
    private View finalRoot;                                   //root view
    /**
     * Stays -1 until onCreateView reads the "mode" argument. Before that, no mode branch in the
     * lifecycle callbacks matches, so visibility changes that arrive earlier are ignored.
     */
    private int mMode = -1;                                   //mode
    /**
     * -1 means neither paused nor resumed yet.
     */
    private int mNowStatus = -1;                              //now status
    private boolean firstVisiable = true;                     //is first visible or not
    private boolean firstResume = true;                       //is first resume or not
    private boolean firstPause = true;                        //is first pause or not

    public BaseFragment() {
        // The bundle exists from construction, so addParams and setShowMode can store values
        // before the fragment is attached or shown.
        setArguments(new Bundle());
    }

    /**
     * create fragment
     * @param inflater              LayoutInflater
     * @param container             container
     * @param savedInstanceState    savedInstanceState
     * @return                      view
     */
    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //init route
        ARouter.getInstance().inject(this);
        this.container=container;
        // The subclass may call setNeedToolBar or setNeedLoading inside onCreateFragment. This
        // works because both flags are read only after it returns.
        finalRoot = onCreateFragment(inflater, container, savedInstanceState);
        // A missing "mode" reads as 0, that is MODE_VIEWPAGER.
        mMode = getArguments().getInt("mode");
        // A null view from the subclass skips the wrappers, the view binding and the click
        // interception.
        if (finalRoot == null)
            return null;
        /*if need loading*/
        if (needLoading){
            // loadingView is set only here. The show* and setOnRetryClickListener methods below
            // require setNeedLoading(true) before the view is created.
            this.loadingView = LoadingLayout.inject(getActivity(),finalRoot);
            finalRoot = loadingView;
        }
        /*if need bar*/
        if (needToolbar) {
            mToolBar = new TitleLayout(getActivity());
            // The toolbar wraps the loading layer, so it stays visible through loading, empty and
            // error states. ButterKnife and findViewById search this outermost view.
            finalRoot = TitleLayout.inject(getActivity(),mToolBar, finalRoot,
                    titleNeedFitWindow);
        }
        //init butterknife
        ButterKnife.bind(this, finalRoot);
        //keep clicks from passing through to views below
        finalRoot.setClickable(true);
        return finalRoot;
    }


    /**
     * create fragment view in your fragment
     * @param inflater              LayoutInflater
     * @param container             container
     * @param savedInstanceState    savedInstanceState
     * @return                      view
     */
    protected abstract View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * setNeedToolBar init toolbar, default is true
     * @param needToolbar           needToolbar
     */
    protected void setNeedToolBar(boolean needToolbar) {
        this.needToolbar = needToolbar;
    }

    /**
     * get toolbar
     * @return                      ToolBar
     */
    protected TitleLayout getToolBar() {
        return mToolBar;
    }

    /**
     * setNeedLoading init loading, default is false
     * @param needLoading           needLoading
     */
    protected void setNeedLoading(boolean needLoading) {
        this.needLoading = needLoading;
    }

    /**
     * add fragment params
     * @param key                   key
     * @param result                params
     */
    public void addParams(String key, Object result) {
        // Serializable is checked first, so a value that is both is stored as Serializable. A
        // value that is neither is dropped without notice. A boxed int is Serializable, and
        // getInt("mode") still reads it back.
        if (result instanceof Serializable) {
            getArguments().putSerializable(key, (Serializable) result);
        } else if (result instanceof Parcelable) {
            getArguments().putParcelable(key, (Parcelable) result);
        }
    }

    /**
     * for start fragment  startActivity
     * @param clazz                 clazz
     */
    public void startActivity(Class clazz) {
        getBaseActivity().startActivity(clazz);

    }

    /**
     * for start fragment  startActivity
     * @param clazz                 clazz
     * @param requestCode           requestCode
     */
    public void startActivityForResult(Class clazz, int requestCode) {
        getBaseActivity().startActivityForResult(clazz, requestCode);
    }

    /**
     * for start fragment  showProgress
     * @param message               show message
     * @return                      dialog
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public Dialog showProgress(String message) {
        return getBaseActivity().showProgress(message);
    }

    /**
     * for start fragment  showProgress
     * @param message               show message
     * @param cancelable            cancelable
     * @return                      dialog
     */
    @Override
    public Dialog showProgress(String message, boolean cancelable) {
        return getBaseActivity().showProgress(message, cancelable);
    }

    /**
     * for start fragment  hideProgress
     */
    @Override
    public void hideProgress() {
        getBaseActivity().hideProgress();
    }

    /**
     * for start fragment  showToast
     */
    @Override
    public void showToast(String message) {
        getBaseActivity().showToast(message);
    }

    /**
     * for start fragment  showEmpty
     */
    @Override
    public void showEmpty() {
        this.loadingView.showEmpty("wu");
    }

    /**
     * for start fragment  showContent
     */
    @Override
    public void showContent() {
        this.loadingView.showContent();
    }

    /**
     * for start fragment  showLoading
     * @param timer                 timer
     */
    @Override
    public void showLoading(int timer) {
        this.loadingView.showLoading(timer);
    }

    /**
     * for start fragment  setOnRetryClickListener
     */
    @Override
    public void setOnRetryClickListener(View.OnClickListener onRetryClickListener) {
        loadingView.setOnRetryClickListener(onRetryClickListener);
    }

    /**
     * for start fragment  showEmpty
     * @param message               show message
     * @param hideButton            hide button
     */
    @Override
    public void showEmpty(String message, boolean hideButton) {
        this.loadingView.showEmpty(message, hideButton);
    }

    /**
     * for start fragment  showEmpty
     * @param message               show message
     */
    @Override
    public void showEmpty(String message) {
        this.loadingView.showEmpty(message);
    }

    /**
     * for start fragment  showEmpty
     * @param view                  view
     */
    @Override
    public void showEmpty(View view) {
        this.loadingView.showEmpty(view);
    }

    /**
     * for start fragment  showError
     */
    @Override
    public void showError() {
        this.loadingView.showError();
    }

    /**
     * for start fragment  showLoading
     */
    @Override
    public void showLoading() {
        this.loadingView.showLoading();
    }

    /**
     * for start fragment  BaseActivity
     * @return                      BaseActivity
     */
    public BaseActivity getBaseActivity() {
        // The fragment must be hosted by a BaseActivity, or this cast throws. getContext() is null
        // while detached, so every delegating method here needs an attached fragment.
        return (BaseActivity) getContext();
    }

    /**
     * add presenter list
     * @param presenters            presenters
     */
    protected void setPresenter(BasePresenter... presenters) {
        // Replaces any earlier presenters without calling onDestroy on them. Each new presenter
        // receives onCreate with the current context, so this needs an attached fragment.
        mPresenter=Arrays.asList(presenters);
        for (BasePresenter presenter : mPresenter) {
            presenter.onCreate(getContext(), this);
        }
    }

    /**
     * dispatch pause according to mode
     */
    @Override
    public final void onPause() {
        // Viewpager and normal modes pause on every host pause. Fragment-manager mode pauses only
        // when visible, because hiding already paused it in onHiddenChanged.
        super.onPause();
        if (mMode == MODE_VIEWPAGER || mMode == MODE_NORMAL) {
            _onPause();
        }
        if (mMode == MODE_FRAGMENT_MANAGER && !isHidden())
            _onPause();
    }

    /**
     * dispatch resume according to mode
     */
    @Override
    public final void onResume() {
        // A viewpager page resumes only if it is the visible page; other pages wait for
        // setUserVisibleHint. A hidden fragment-manager fragment waits for onHiddenChanged(false).
        super.onResume();
        if (mMode == MODE_NORMAL)
            _onResume();
        if (mMode == MODE_VIEWPAGER && getUserVisibleHint())
            _onResume();
        if (mMode == MODE_FRAGMENT_MANAGER && !isHidden())
            _onResume();


    }

    /**
     * show/hide callback for fragmentmanager mode
     * @param hidden                hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (mMode==MODE_FRAGMENT_MANAGER){
            if (!hidden) {
                // Showing always resumes, even while the host is not resumed. Hiding pauses only a
                // resumed fragment.
                _onResume();
            } else {
                if (isResumed())
                    _onPause();
            }
        }
    }

    /**
     * setUserVisibleHint method
     * @param isVisibleToUser       isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mMode == MODE_VIEWPAGER) {
            // Visibility hints can arrive before attach. Then getContext() is null, and
            // onViewCreated and onResume handle the first resume instead.
            if (getContext() != null) {
                if (isVisibleToUser && mMode == MODE_VIEWPAGER) {
                    _onResume();
                } else if (!isVisibleToUser && mMode == MODE_VIEWPAGER) {
                    _onPause();
                }
            }
        }

    }

    /**
     * onDestroyView
     */
    @Override
    public void onDestroyView() {
        // Presenters are destroyed with the view, not the fragment. The list still holds them
        // afterwards.
        super.onDestroyView();
        for (BasePresenter presenter : mPresenter) {
            presenter.onDestroy();
        }
    }

    /**
     * onViewCreated
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The visible viewpager page resumes as soon as its view exists. The later onResume then
        // finds STATUS_RESUME and does nothing.
        if (mMode == MODE_VIEWPAGER && getUserVisibleHint()){
            _onResume();
        }
    }

    /**
     * real _onPause method
     */
    private void _onPause() {
        // The status guard makes overlapping signals (onPause, hide, visibility hint) run the
        // pause hooks once per transition.
        if (mNowStatus != STATUS_PAUSE) {
            mNowStatus = STATUS_PAUSE;
            _onPause_();
            for (BasePresenter presenter : mPresenter) {
                presenter.onPause();
            }
        }
    }

    /**
     * real _onResume method
     */
    private void _onResume() {
        if (mNowStatus != STATUS_RESUME) {
            // Order: the subclass hook runs first, then the one-time first-visible hook, then the
            // presenters. firstVisiable is never reset, so _onFirstVisible_ runs once per fragment
            // instance, even after its view is recreated.
            mNowStatus = STATUS_RESUME;
            _onResume_();
            if (firstVisiable){
                firstVisiable = false;
                _onFirstVisible_();
            }
            for (BasePresenter presenter : mPresenter) {
                presenter.onResume();
            }
        }
    }

    /**
     * real _onFirstVisible method
     */
    protected void _onFirstVisible_(){}

    /**
     * real _onResume method
     */
    protected void _onResume_() {
    }

    /**
     * real _onPause method
     */
    protected void _onPause_() {
    }

    /**
     * find view by id
     * @param id                 view id
     * @return                   view
     */
    public final View findViewById(int id) {
        // Searches the wrapped root. finalRoot is null before onCreateView, so earlier calls
        // throw.
        return finalRoot.findViewById(id);
    }

    /**
     * startActivityForResult method
     * @param requestCode           requestCode
     * @param resultCode            resultCode
     * @param data                  resultIntent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every presenter receives every result; each must filter by requestCode itself.
        for (BasePresenter presenter : mPresenter) {
            presenter.result(requestCode,resultCode,data);
        }
    }

    /**
     * set mode (you can also set topparams use addParams(@NonNull String key, @NonNull Object value) method)
     * @param mode                  mode
     */
    public void setShowMode(int mode){
        // Takes effect only if called before onCreateView reads "mode". Later changes do not
        // affect the current view.
        addParams("mode",mode);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void close() {
        getBaseActivity().close();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void closeSoftInput() {
        getBaseActivity().closeSoftInput();
    }
}
