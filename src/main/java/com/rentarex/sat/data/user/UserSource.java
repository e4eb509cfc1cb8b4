/*
 * Contract for the account provider, resolved through ARouter since it extends IProvider. Network
 * operations return Flowables, and the four methods after loginOut act on the locally stored user.
 */
package com.rentarex.sat.data.user;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.rentarex.sat.base.rx.Irrelevant;

import io.reactivex.Flowable;

public interface UserSource extends IProvider {
    /**
     * 发送手机验证码
     **/
    Flowable<Boolean> sendMessageCodeByPhone(String phone, String type);

    /**
     * 发送邮箱验证码
     **/
    Flowable<Boolean> sendMessageCodeByEmail(String email, String type);

    /**
     * 手机或邮箱 + 密码登录
     **/
    Flowable<LoginData> loginByPsw(String phone, String pass);

    /**
     * 手机或邮箱+验证码登录
     **/
    Flowable<LoginData> loginByCode(String phone, String code);


    /**
     * 注册
     **/
    Flowable<LoginData> register(String account, String code, String pass);

    /**
     * 找回密码
     **/
    Flowable<Irrelevant> findPass(String account, String code, String pass, String type);

    /**
     * In UserRepository the stored user is cleared only after the server accepts the logout.
     */
    Flowable<Irrelevant> loginOut();

    UserData getUser();

    Boolean isLogin();

    /**
     * isRefresh decides whether refresh events are posted after the write.
     */
    void saveUser(UserData userData, boolean isRefresh);

    void clearUser();
}
