/*
 * Carries out the settings actions for the screen. Each update method attaches a listener to the
 * given UpdateUserPop and shows it; only the callback matching that action does any work. That
 * callback sends the input through HttpUtil and reports the result to the attached view, passing
 * the row position back unchanged. Cache cleaning runs directly, with no popup or network call.
 * Server failures and transport errors end in the same fail callback, so the view cannot tell them
 * apart.
 */
package com.rentarex.sat.ui.center.setting;

import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.util.CleanUtils;
import com.rentarex.sat.wedgit.text.CodeTextView;

public class SettingPresenter extends SettingConstruct.Presenter {

    @Override
    public void cleanCache(int position, String status) {
        // Both caches are cleaned before the view is notified, and status is passed through
        // untouched as the message.
        CleanUtils.cleanExternalCache();
        CleanUtils.cleanInternalCache();
        mView.showCleanCacheOk(position, status);
    }

    @Override
    public void updateNickname(final int position,final UpdateUserPop updateUserPop) {
        updateUserPop.setOnOkListener(new UpdateUserPop.OnOkListener() {
            @Override
            public void onNickNameOk(final String nickname) {

                HttpUtil.updateNickname(nickname).subscribeWith(new AweSomeSubscriber<ResultBean>() {
                    @Override
                    public void _onNext(ResultBean model) {
                        // Success here is a code of 1. Only then is the popup dismissed and the
                        // new nickname sent to the view; otherwise the server message goes to the
                        // fail callback.
                        if(model.getCode()==1){
                            updateUserPop.dismiss();
                            mView.showUpdateNicknameOk(position,nickname);
                        }else{
                            mView.showUpdateNicknameFail(model.getMessage());
                        }
                    }

                    @Override
                    public void _onError(int errCode, String msg) {
                        mView.showUpdateNicknameFail(msg);
                    }
                });
            }

            // The remaining callbacks do nothing for a nickname update.
            @Override
            public void onPhoneOk(String phone, String code) {

            }

            @Override
            public void onSendCode(CodeTextView codeTextView, String phone, String type) {

            }

            @Override
            public void onUpdatePswOk(String oldpsw, String newPsw, String newPsw2) {

            }
        }).show();
    }

    @Override
    public void updatePhone(final int position,final UpdateUserPop updateUserPop) {
        updateUserPop.setOnOkListener(new UpdateUserPop.OnOkListener() {
            @Override
            public void onNickNameOk(String nickanme) {

            }

            @Override
            public void onPhoneOk(final String phone, String code) {

                HttpUtil.updatePhone(phone, code).subscribeWith(
                        new AweSomeSubscriber<ResultBean>() {
                    @Override public void _onNext(ResultBean model) {
                        // The view is updated before the popup is dismissed, the reverse of the
                        // nickname and password paths. A non-success code leaves the popup open
                        // for another attempt.
                        if (model.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                            mView.showUpdatePhoneOk(position,phone);
                            updateUserPop.dismiss();
                        } else {
                            mView.showUpdatePhoneFail(model.getMessage());
                        }
                    }

                    @Override public void _onError(int errCode, String msg) {
                        mView.showUpdatePhoneFail(msg);
                    }
                });
            }

            @Override
            public void onSendCode(final CodeTextView codeTextView, String phone, String type) {
                // The type argument from the popup is not forwarded; a fixed value is sent
                // instead.
                HttpUtil.sendMessageCodeByPhone(phone,"8").subscribeWith(new AweSomeSubscriber<ResultBean>() {
                    @Override public void _onNext(ResultBean model) {
                        // Any delivered response starts the countdown with 60, whatever its code.
                        // Only a transport error skips it, and that error is reported through the
                        // phone fail callback.
                        codeTextView.startCountDown(60);
                    }

                    @Override public void _onError(int errCode, String msg) {
                        mView.showUpdatePhoneFail(msg);
                    }
                });
            }

            @Override
            public void onUpdatePswOk(String oldpsw, String newPsw, String newPsw2) {

            }
        }).show();
    }

    @Override
    public void updatePsw(final int position,final UpdateUserPop updateUserPop) {

        updateUserPop.setOnOkListener(new UpdateUserPop.OnOkListener() {
            @Override
            public void onNickNameOk(String nickname) {

            }

            @Override
            public void onPhoneOk(String phone, String code) {

            }

            @Override
            public void onSendCode(CodeTextView codeTextView, String phone, String type) {

            }

            @Override
            public void onUpdatePswOk(String oldPsw, final String newPsw, String newPswAgain) {

                // Only the old and new passwords go to the server; the popup has already checked
                // the repeated entry for equality.
                HttpUtil.updatePsw(oldPsw,newPsw).subscribeWith(new AweSomeSubscriber<ResultBean>() {
                    @Override public void _onNext(ResultBean model) {
                        if(model.getCode()==Constant.CODE_SUCCESS_REQUEST){
                            updateUserPop.dismiss();
                            // On success the popup closes first and the new password goes back to
                            // the view. Any other code reports the server message and leaves the
                            // popup open.
                            mView.showUpdatePswOk(position,newPsw);
                        }else{
                            mView.showUpdatePswFail(model.getMessage());
                        }
                    }

                    @Override public void _onError(int errCode, String msg) {
                        mView.showUpdatePswFail(msg);
                    }
                });
            }
        }).show();
    }


}
