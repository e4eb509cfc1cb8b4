/*
 * Contract for the version check: the presenter fetches the latest release for a local version
 * number and hands a newer one to the view's showApk.
 */
package com.rentarex.sat.ui.center.setting;

import com.rentarex.sat.base.BaseView;
import com.rentarex.sat.base.NormalPresenter;
import com.rentarex.sat.data.apk.ApkVersionData;

public interface UpdateVisionConstruct {

    interface View extends BaseView {
       void  showApk(ApkVersionData versionDataResultBan);
    }

    abstract class Presenter extends NormalPresenter<View> {
        public abstract void getApkVersion(int ver,boolean isShowToast);
    }
}
