/*
 * Settings screen: a sectioned RecyclerView whose rows come from getData, row clicks dispatched by
 * list position, and a logout button. Nickname, phone and password edits, cache clearing and
 * version checks go through SettingPresenter and UpdateVisionPresenter. The presenters call back
 * into the show* methods of the two View interfaces. Each success callback rebuilds the rows with
 * getData, patches the changed row, replaces the adapter data, and then shows a shared BaseTipPop.
 * userSource must be injected before onCreateActivity runs.
 */
package com.rentarex.sat.ui.center.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.base.rx.Irrelevant;
import com.rentarex.sat.base.rx.RxHelper;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.apk.ApkVersionData;
import com.rentarex.sat.data.center.SettingData;
import com.rentarex.sat.data.center.SettingItemData;
import com.rentarex.sat.data.user.UserData;
import com.rentarex.sat.data.user.UserSource;
import com.rentarex.sat.ui.login.UserActivity;
import com.rentarex.sat.ui.updateapk.UpdateApkPop;
import com.rentarex.sat.util.CleanUtils;
import com.rentarex.sat.util.CopyUtil;
import com.rentarex.sat.util.StringUtils;
import com.rentarex.sat.util.Utils;
import com.rentarex.sat.wedgit.base.BaseTipPop;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心 =》系统设置module
 **/
@Route(path = RouterConfig.ACTIVITY_CENTER_SETTING, name = "设置", extras = Constant.NEED_LOGIN)
public class SettingActivity extends BaseActivity implements SettingConstruct.View, UpdateVisionConstruct.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_loginout)
    TextView tvLoginout;
    /**
     * Injected by ARouter. getData reads the current user from it, and logout and the
     * save-after-edit paths go through it.
     */
    @Autowired
    UserSource userSource;
    private SettingPresenter settingPresenter;
    private UpdateUserPop updateUserPop;
    private SettingAdapter settingAdapter;
    /**
     * Snapshot of the stored user, replaced on every getData call. The success callbacks edit it
     * and save it back.
     */
    private UserData userData;
    /**
     * One tip popup reused for every success and failure message, created on first need.
     */
    private BaseTipPop baseTipPop;
    private UpdateVisionPresenter updateVisionPresenter;
    private UpdateApkPop updateApkPop;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        getToolBar().setTitle("更多设置");
        getToolBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Both presenters exist before initRv, so row clicks can reach them straight away.
        settingPresenter = new SettingPresenter();
        updateVisionPresenter = new UpdateVisionPresenter();
        setPresenter(settingPresenter, updateVisionPresenter);
        initRv();
    }

    private void initRv() {
        // The adapter is built only once, from getData. The row order there fixes the positions
        // that showClickEvent switches on.
        if (settingAdapter == null) {
            settingAdapter = new SettingAdapter(R.layout.activity_setting_item, R.layout.activity_wrong_item_head, getData());
        }
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setHasFixedSize(true);
        rvList.setAdapter(settingAdapter);
        settingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final SettingData data = (SettingData) adapter.getData().get(position);
                //行点击事件
                if (!data.isHeader) {
                    showClickEvent(data, position);
                }

            }
        });
    }

    private void showClickEvent(SettingData data, int position) {
        // Cases are indices into getData's list: 1–3 are account rows, 6 the service account id, 7
        // feedback, 8 version check, 9 and 10 the agreements, and 11 the cache. Position 5
        // (website) has no case and does nothing. Adding or reordering rows in getData must be
        // mirrored here.
        switch (position) {
            case 1://更换昵称
                updateUserPop = new UpdateUserPop(SettingActivity.this, UpdateUserPop.UPDATE_NICKNAME);
                // The position travels with the popup so the matching success callback can patch
                // that same row.
                settingPresenter.updateNickname(position, updateUserPop);
                break;
            case 2://更换手机号
                updateUserPop = new UpdateUserPop(SettingActivity.this, UpdateUserPop.UPDATE_PHONE);
                settingPresenter.updatePhone(position, updateUserPop);
                break;
            case 3://更换密码
                updateUserPop = new UpdateUserPop(SettingActivity.this, UpdateUserPop.UPDATE_PSW);
                settingPresenter.updatePsw(position, updateUserPop);
                break;
            case 6://复制客服微信号
                CopyUtil.copy("sat_kefu_demo", SettingActivity.this);
                showToast("微信号已复制成功，即将进入微信");
                // Waits two seconds after copying so the toast can be read, then opens
                // Constant.WE_CHAT_URL with ACTION_VIEW. Errors from the delay are ignored.
                RxHelper.delay(2).subscribeWith(new AweSomeSubscriber<Integer>() {
                    @Override
                    public void _onNext(Integer integer) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.WE_CHAT_URL));
                        startActivity(intent);
                    }

                    @Override
                    public void _onError(int code, String message) {

                    }
                });
                break;
            case 7://意见反馈
                ARouter.getInstance().build(RouterConfig.ACTIVITY_CENTER_FEEDBACK)
                        .navigation();
                break;
            case 8://版本检测
                // Sends the installed versionCode from getAppVersionCode; any result comes back
                // through showApk.
                updateVisionPresenter.getApkVersion(getAppVersionCode(this), true);
                break;
            case 9://用户协议
                UserActivity.show(this, UserActivity.TYPE_PRO_USER);
                break;
            case 10://隐私协议
                UserActivity.show(this, UserActivity.TYPE_PRO_PRA);
                break;
            case 11://清除缓存
                // Passes the row's current size text, which returns as size in showCleanCacheOk.
                settingPresenter.cleanCache(position, data.t.getContent());
                break;
        }
    }

    private List<SettingData> getData() {
        // Reloads the user on every call, so rebuilt rows show whatever was last saved.
        userData = userSource.getUser();
        List<SettingData> list = new ArrayList<>();
        SettingData settingData0 = new SettingData(true, "个人信息");
        list.add(settingData0);
        SettingData settingData1 = new SettingData(new SettingItemData("更换昵称", userData.getNickname()));
        list.add(settingData1);
        // Shows the phone masked by showPhone when one is stored, and the email otherwise.
        SettingData settingData2 = new SettingData(new SettingItemData("更换手机号", !TextUtils.isEmpty(userData.getPhone()) ? StringUtils.showPhone(userData.getPhone()) : userData.getEmail()));
        list.add(settingData2);
        SettingData settingData3 = new SettingData(new SettingItemData("更换密码", "******"));
        list.add(settingData3);

        SettingData settingData4 = new SettingData(true, "关于我们");
        list.add(settingData4);

        SettingData settingData5 = new SettingData(new SettingItemData("官方网站", "sat-site.example"));
        list.add(settingData5);
        SettingData settingData6 = new SettingData(new SettingItemData("客服微信号", "sat_kefu_demo"));
        list.add(settingData6);
        SettingData settingData7 = new SettingData(new SettingItemData("意见反馈", ""));
        list.add(settingData7);
        SettingData settingData8 = new SettingData(new SettingItemData("版本检测", Utils.packageCode(this)));
        list.add(settingData8);
        SettingData settingData9 = new SettingData(new SettingItemData("用户协议", ""));
        list.add(settingData9);
        SettingData settingData10 = new SettingData(new SettingItemData("隐私协议", ""));
        list.add(settingData10);
        String size = "";
        // If measuring the cache throws, the row shows "0KB" instead.
        try {
            size = CleanUtils.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
            size = "0KB";
        }
        SettingData settingData11 = new SettingData(new SettingItemData("清楚缓存", size));
        list.add(settingData11);
        return list;
    }

    @OnClick({R.id.tv_loginout})
    public void onViewClicked() {
        // On successful logout it opens the password login page and closes this screen. On failure
        // it stays here and toasts the message.
        userSource.loginOut()
                .subscribeWith(new AweSomeSubscriber<Irrelevant>() {
                    @Override
                    public void _onNext(Irrelevant irrelevant) {
                        //logout success,goto login pager
                        ARouter.getInstance().build(RouterConfig.ACTIVITY_LOGIN_PSW)
                                .navigation();
                        close();
                    }

                    @Override
                    public void _onError(int code, String message) {
                        showToast(message);
                    }
                });
    }

    @Override
    public void showCleanCacheOk(int position, String size) {
        // Rebuilding re-measures the cache, but the cleared row's text is then forced to "0"
        // whatever was measured.
        List<SettingData> data = getData();
        if (baseTipPop == null) {
            baseTipPop = new BaseTipPop(this);
        }
        baseTipPop.setAutoDismiss(true)
                .setTipText("清楚缓存" + size)
                .show();
        data.get(position).t.setContent("0");
        settingAdapter.setNewData(data);
    }

    @Override
    public void showNull() {

    }

    @Override
    public void showUpdateNicknameOk(int position, String nickname) {
        // Saving before getData keeps the reloaded user in step with the change; the row text is
        // also set explicitly.
        userData.setNickname(nickname);
        userSource.saveUser(userData, false);
        List<SettingData> data = getData();
        data.get(position).t.setContent(nickname);
        settingAdapter.setNewData(data);
        if (baseTipPop == null) {
            baseTipPop = new BaseTipPop(this);
        }
        baseTipPop.setTipText("更换成功")
                .setTipDrawable(R.drawable.ic_tip_ok)
                .setAutoDismiss(true)
                .show();
    }

    @Override
    public void showUpdatePhoneOk(int position, String phone) {
        userData.setPhone(phone);
        userSource.saveUser(userData, false);
        List<SettingData> data = getData();
        // The new phone is shown masked, the same way getData shows it.
        data.get(position).t.setContent(StringUtils.showPhone(phone));
        settingAdapter.setNewData(data);
        if (baseTipPop == null) {
            baseTipPop = new BaseTipPop(this);
        }
        baseTipPop.setTipText("更换成功")
                .setTipDrawable(R.drawable.ic_tip_ok)
                .setAutoDismiss(true)
                .show();
    }

    @Override
    public void showUpdatePswOk(int position, String psw) {
        userData.setPsw(psw);
        userSource.saveUser(userData, false);
        List<SettingData> data = getData();
        data.get(position).t.setContent(StringUtils.showPsw(psw));
        settingAdapter.setNewData(data);
        if (baseTipPop == null) {
            baseTipPop = new BaseTipPop(this);
        }
        baseTipPop.setTipText("更换成功\n请重新登录！")
                .setTipDrawable(R.drawable.ic_tip_ok)
                .setAutoDismiss(true)
                .show();
        // After three seconds it opens the password login page and closes, so the user must sign
        // in again with the new password.
        RxHelper.delay(3).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                //修改密码成功之后 退出
                ARouter.getInstance().build(RouterConfig.ACTIVITY_LOGIN_PSW)
                        .navigation();
                close();
            }
        });
    }

    @Override
    public void showUpdateNicknameFail(String s) {
        // Failure callbacks only show a warning tip and leave the rows unchanged.
        if (baseTipPop == null) {
            baseTipPop = new BaseTipPop(this);
        }
        baseTipPop.setTipText(s)
                .setTipDrawable(R.drawable.ic_tip_wran)
                .setAutoDismiss(true)
                .show();
    }

    @Override
    public void showUpdatePhoneFail(String s) {
        if (baseTipPop == null) {
            baseTipPop = new BaseTipPop(this);
        }
        baseTipPop.setTipText(s)
                .setTipDrawable(R.drawable.ic_tip_wran)
                .setAutoDismiss(true)
                .show();
    }

    @Override
    public void showUpdatePswFail(String s) {
        if (baseTipPop == null) {
            baseTipPop = new BaseTipPop(this);
        }
        baseTipPop.setTipText(s)
                .setTipDrawable(R.drawable.ic_tip_wran)
                .setAutoDismiss(true)
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A tip still showing when the screen resumes, for example on return from the feedback
        // page, is dismissed.
        if (baseTipPop != null && baseTipPop.isShowing()) {
            baseTipPop.dismiss();
        }
    }

    @Override
    public void showApk(ApkVersionData apkVersionData) {
        if (apkVersionData != null) {
            // Each non-null version result gets a new popup.
            updateApkPop = new UpdateApkPop(this, apkVersionData);
        }
        updateApkPop.show();
    }

    /**
     * Returns the installed versionCode, or 0 if the package lookup throws.
     */
    public static int getAppVersionCode(Context context) {
        int verCode = 0;
        try {
            verCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {

        }
        return verCode;
    }
}
