/*
 * Defines the contract between the settings screen and its presenter. Each presenter method
 * receives a list position and, for updates, the popup used for input. It reports each outcome
 * back through a matching View callback that carries the position, so the screen can update that
 * row.
 */
package com.rentarex.sat.ui.center.setting;

import com.rentarex.sat.base.BaseView;
import com.rentarex.sat.base.NormalPresenter;

public interface SettingConstruct {

    interface View extends BaseView {
        void showUpdatePhoneFail(String msg);
        void showUpdatePhoneOk(int position,String phone);
        void showCleanCacheOk(int position,String msg);
        void showUpdateNicknameFail(String msg);
        void showUpdateNicknameOk(int position, String msg);
        void showUpdatePswFail(String msg);
        void showUpdatePswOk(int position, String newPsw);
        void showNull();
    }

    abstract class Presenter extends NormalPresenter<View> {

        public abstract void cleanCache(int position, String status);
        public abstract void updateNickname(int position,UpdateUserPop pop);
        public abstract void updatePhone(int position,UpdateUserPop pop);
        public abstract void updatePsw(int position, UpdateUserPop pop);
    }
}
