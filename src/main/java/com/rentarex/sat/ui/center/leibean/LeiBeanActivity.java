/*
 * Shows the signed-in user's name, avatar and integral total, using the UserSource that ARouter
 * injects. The total comes from page 1 of the same getLeiBean endpoint that LeiBeanDetailActivity
 * pages through. A toolbar icon opens that detail list, and tapping tv_call starts a phone dial.
 */
package com.rentarex.sat.ui.center.leibean;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.center.LeiBeanDetailData;
import com.rentarex.sat.data.user.UserData;
import com.rentarex.sat.data.user.UserSource;
import com.rentarex.sat.http.HeadUrlUtil;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.util.PhoneUtils;
import com.rentarex.sat.util.img.GlideUtils;
import com.rentarex.sat.wedgit.imgview.CircleImageView;

@Route(path = RouterConfig.ACTIVITY_CENTER_LEI_BEAN, name = "我的雷豆", extras = Constant.NEED_LOGIN)
public class LeiBeanActivity extends BaseActivity {

    @BindView(R.id.cv_user_head)
    CircleImageView cvUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_leidou_count)
    TextView tvLeidouCount;
    @BindView(R.id.tv_call)
    TextView tvCall;
    /**
     * Set by the generated Autowired injector. setUserText dereferences it without a null check,
     * so injection has to happen before onCreateActivity runs.
     */
    @Autowired
    UserSource userSource;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_lei_bean);
        getToolBar().setTitle("我的雷豆");
        getToolBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        getToolBar().setRightClickListener(R.drawable.ic_lei_des, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build(RouterConfig.ACTIVITY_CENTER_LEI_BEAN_DETAIL).navigation();
            }
        });
        // Only the integral field of the first page is read here. The error callback is empty, so
        // on failure the count keeps whatever the layout shows.
        HttpUtil.getLeiBean(1).subscribeWith(new AweSomeSubscriber<LeiBeanDetailData>() {
            @Override
            public void _onNext(LeiBeanDetailData data) {
                tvLeidouCount.setText(data.getIntegral());
            }

            @Override
            public void _onError(int code, String message) {

            }
        });
        // Runs synchronously, before the network result above arrives, so name and avatar show
        // without waiting for the request.
        setUserText();
    }

    private void setUserText() {
        UserData user = userSource.getUser();
        // With no stored user, the name and avatar views keep their layout defaults.
        if (user == null) return;
        tvUserName.setText(user.getNickname());
        // The avatar URL is the user's image path appended to the HeadUrlUtil.SATURL prefix. A
        // null listener is passed.
        GlideUtils.loadHeadImage(this, HeadUrlUtil.SATURL + user.getImage(), cvUserHead, null);
    }

    @OnClick(R.id.tv_call)
    public void onViewClicked() {
        // The number to dial is the str_call string resource.
        PhoneUtils.dial(getString(R.string.str_call));
    }
}
