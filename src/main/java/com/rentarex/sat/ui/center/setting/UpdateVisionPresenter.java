/*
 * Asks the server for the latest release and compares it with the local version passed in. A newer
 * release goes to the view; otherwise a toast appears only when isShowToast is set.
 */
package com.rentarex.sat.ui.center.setting;

import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.apk.ApkVersionData;
import com.rentarex.sat.http.HttpUtil;

public class UpdateVisionPresenter extends UpdateVisionConstruct.Presenter {

    @Override
    public void getApkVersion(final int ver,final boolean isShowToast) {
        HttpUtil.downloadApk().subscribeWith(new AweSomeSubscriber<ResultBean<ApkVersionData>>() {
            @Override
            public void _onNext(ResultBean<ApkVersionData> model) {
                // A non-success code ends silently, with no dialog and no toast.
                if (model.getCode() == Constant.CODE_SUCCESS_REQUEST) {

                    // the server version string is scaled by 10 to compare with the local version number
                    if (model.getVersion() != null && Float.parseFloat(model.getVersion().getVersion()) * 10 > ver) {
                        // For example, a server version of "1.2" becomes 12, which beats a local
                        // 11 and shows the update.
                        mView.showApk(model.getVersion());
                    } else {
                        if(isShowToast){
                            mView.showToast("当前已是最新版本");
                        }
                    }
                }
            }

            @Override
            public void _onError(int errCode, String msg) {
                // Request errors always show their message, regardless of isShowToast.
                mView.showToast(msg);
            }
        });
    }
}
