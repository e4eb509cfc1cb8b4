/*
 * Wraps the account HTTP calls (verification codes, password or code login, registration, password
 * reset and logout) in Flowables, and keeps the signed-in user as one JSON string in shared
 * preferences under Constant.KEY_USER. Each network method builds a Flowable whose subscribe step
 * starts the HttpUtil request. The response code is then turned into an emitted value, or into an
 * error that carries the server's message. Successful logins and registration pass through
 * saveUser, which writes the user and posts refresh events on RxBus, and logout passes through
 * clearUser. getUser and isLogin read that same stored string, so they reflect whatever the last
 * saveUser wrote.
 */
package com.rentarex.sat.data.user;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.base.rx.Irrelevant;
import com.rentarex.sat.base.rx.RxBus;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.event.RefreshPracticeAllEvent;
import com.rentarex.sat.event.RefreshTestEvent;
import com.rentarex.sat.http.HttpHelpUtil;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.util.JsonUtil;
import com.rentarex.sat.util.SharedPreferencesUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import org.reactivestreams.Publisher;

/**
 * ARouter registers this class as the provider at RouterConfig.SOURCE_LOGIN. Because UserSource
 * extends IProvider, callers obtain it by that path, and ARouter calls init with a Context when it
 * creates the provider.
 */
@Route(name = "登录", path = RouterConfig.SOURCE_LOGIN)
public class UserRepository implements UserSource {
    @Override
    public void init(Context context) {

    }

    @Override
    public Flowable<Boolean> sendMessageCodeByPhone(String phone, String type) {
        // Flowable.create defers the request until subscription, so each subscriber sends its own
        // request. True is emitted only when the response code equals CODE_SUCCESS_REQUEST, and
        // any other code becomes an error carrying the server message.
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
                HttpUtil.sendMessageCodeByPhone(phone, type).subscribeWith(new AweSomeSubscriber<ResultBean>() {
                    @Override
                    public void _onNext(ResultBean resultBean) {
                        if (resultBean.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                            e.onNext(new Boolean(true));
                        } else {
                            e.onError(new Throwable(resultBean.getMessage()));
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        // Failures reported through _onError become a plain Throwable with msg as
                        // its message, and the numeric code is dropped.
                        e.onError(new Throwable(msg));
                    }
                });
            }
        }, BackpressureStrategy.ERROR).compose(new HttpHelpUtil<>());
    }

    @Override
    public Flowable<Boolean> sendMessageCodeByEmail(String email, String type) {
        // Same flow as sendMessageCodeByPhone, but against the email endpoint.
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
                HttpUtil.sendMessageCodeByEmail(email, type).subscribeWith(new AweSomeSubscriber<ResultBean>() {
                    @Override
                    public void _onNext(ResultBean resultBean) {
                        if (resultBean.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                            e.onNext(new Boolean(true));
                        } else {
                            e.onError(new Throwable(resultBean.getMessage()));
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        e.onError(new Throwable(msg));
                    }
                });
            }
        }, BackpressureStrategy.ERROR).compose(new HttpHelpUtil<>());
    }

    @Override
    public Flowable<LoginData> loginByPsw(String phone, String pass) {
        // On success the user is saved before onNext, so when the caller receives the LoginData,
        // getUser already returns the new user. Unlike sendMessageCode, register and findPass,
        // this result is not passed through the HttpHelpUtil transformer.
        return Flowable.create(new FlowableOnSubscribe<LoginData>() {
            @Override
            public void subscribe(FlowableEmitter<LoginData> e) throws Exception {
                HttpUtil.loginByPsw(phone, pass).subscribeWith(new AweSomeSubscriber<LoginData>() {
                    @Override
                    public void _onNext(LoginData loginData) {
                        if (loginData.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                            UserData userData = loginData.getUserData();
                            // A successful response may carry no user object; an empty UserData is
                            // stored in its place so the isUserExtend flag is still saved.
                            if (userData == null) {
                                userData = new UserData();
                            }
                            userData.setIsUserExtend(loginData.getIsUserExtend());
                            // Keeps the entered password on the stored user record.
                            userData.setPsw(pass);
                            // With isRefresh true, saveUser also posts RefreshTestEvent and
                            // RefreshPracticeAllEvent before the caller is notified.
                            saveUser(userData, true);
                            e.onNext(loginData);
                        }else{
                            e.onError(new Throwable(loginData.getMessage()));
                        }
                        e.onComplete();
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        e.onError(new Throwable(msg));
                    }
                });
            }
        }, BackpressureStrategy.ERROR);
    }

    @Override
    public Flowable<LoginData> loginByCode(String phone, String code) {
        // Same flow as loginByPsw but against the dynamic-code endpoint, and no password is set on
        // the user before saving.
        return Flowable.create(new FlowableOnSubscribe<LoginData>() {
            @Override
            public void subscribe(FlowableEmitter<LoginData> e) throws Exception {
                HttpUtil.loginByDynamic(phone, code).subscribeWith(new AweSomeSubscriber<LoginData>() {
                    @Override
                    public void _onNext(LoginData loginData) {
                        if (loginData.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                            UserData userData = loginData.getUserData();
                            if (userData == null) {
                                userData = new UserData();
                            }
                            userData.setIsUserExtend(loginData.getIsUserExtend());
                            saveUser(userData, true);
                            e.onNext(loginData);
                        } else {
                            e.onError(new Throwable(loginData.getMessage()));
                        }
                        e.onComplete();
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        e.onError(new Throwable(msg));
                    }
                });
            }
        }, BackpressureStrategy.ERROR);
    }

    private void loginToGAMT() {

    }

    private void loginToPC() {

    }

    private void loginToBBS() {

    }

    private void loginToSAT() {

    }

    @Override
    public Flowable<LoginData> register(String phone, String code, String pass) {
        // The account is sent as both registerStr and userName, while belong and type are fixed to
        // the integer 1.
        Map<String, Object> map = new HashMap<>();
        map.put("registerStr", phone);
        map.put("pass", pass);
        map.put("verificationCode", code);
        map.put("belong", 1);
        map.put("userName", phone);
        map.put("type", 1);
        return Flowable.create(new FlowableOnSubscribe<LoginData>() {
            @Override
            public void subscribe(FlowableEmitter<LoginData> e) throws Exception {
                // concatMap starts the password login only after the register response arrives,
                // and only when it reports success, so a new account is signed in with the same
                // phone and password.
                HttpUtil.register(map).concatMap(new Function<ResultBean, Publisher<LoginData>>() {
                    @Override
                    public Publisher<LoginData> apply(ResultBean resultBean) throws Exception {
                        if (resultBean.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                            return HttpUtil.loginByPsw(phone, pass);
                        }
                        // A failed registration is wrapped as a LoginData with the server's code
                        // and message, so the single subscriber below handles both paths. For
                        // example, a non-success code with message "m" reaches _onNext, fails the
                        // success check and becomes an error with message "m".
                        LoginData loginErrorData = new LoginData();
                        loginErrorData.setCode(resultBean.getCode());
                        loginErrorData.setMessage(resultBean.getMessage());
                        return Flowable.just(loginErrorData);
                    }
                }).subscribeWith(new AweSomeSubscriber<LoginData>() {
                    @Override
                    public void _onNext(LoginData loginData) {
                        // Same handling as loginByPsw: the user is merged with isUserExtend and
                        // the password, saved with refresh, then emitted.
                        if (loginData.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                            UserData userData = loginData.getUserData();
                            if (userData == null) {
                                userData = new UserData();
                            }
                            userData.setIsUserExtend(loginData.getIsUserExtend());
                            userData.setPsw(pass);
                            saveUser(userData, true);
                            e.onNext(loginData);
                        } else {
                            e.onError(new Throwable(loginData.getMessage()));
                        }
                        e.onComplete();
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        e.onError(new Throwable(msg));
                        e.onComplete();
                    }
                });
            }
        }, BackpressureStrategy.ERROR).compose(new HttpHelpUtil<>());
    }

    @Override
    public Flowable<Irrelevant> findPass(String account, String code, String pass, String type) {
        // Unlike register, type is passed through as the caller's string and no belong or userName
        // fields are sent.
        Map<String, Object> map = new HashMap<>();
        map.put("registerStr", account);
        map.put("pass", pass);
        map.put("verificationCode", code);
        map.put("type", type);
        return Flowable.create(new FlowableOnSubscribe<Irrelevant>() {
            @Override
            public void subscribe(FlowableEmitter<Irrelevant> e) throws Exception {
                HttpUtil.findPsw(map).subscribeWith(new AweSomeSubscriber<ResultBean>() {
                    @Override
                    public void _onNext(ResultBean resultBean) {
                        // Emits one Irrelevant on success, since the caller only needs to know the
                        // reset was accepted.
                        if (resultBean.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                            e.onNext(new Irrelevant());
                        } else {
                            e.onError(new Throwable(resultBean.getMessage()));
                        }
                        e.onComplete();
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        e.onError(new Throwable(msg));
                        e.onComplete();

                    }
                });
            }
        }, BackpressureStrategy.ERROR).compose(new HttpHelpUtil<>());
    }

    @Override
    public Flowable<Irrelevant> loginOut() {
        // The server logout comes first. clearUser runs only when the success code comes back, so
        // a rejected logout leaves the stored user and isLogin unchanged.
        return Flowable.create(new FlowableOnSubscribe<Irrelevant>() {
            @Override
            public void subscribe(FlowableEmitter<Irrelevant> e) throws Exception {
                HttpUtil.loginOut().subscribeWith(new AweSomeSubscriber<ResultBean>() {
                    @Override
                    public void _onNext(ResultBean resultBean) {
                        if (resultBean.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                            clearUser();
                            e.onNext(new Irrelevant());
                            e.onComplete();
                        } else {
                            e.onError(new Throwable(resultBean.getMessage()));
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        e.onError(new Throwable(msg));
                        e.onComplete();
                    }
                });
            }
        }, BackpressureStrategy.ERROR);
    }

    @Override
    public UserData getUser() {
        // When nothing is stored yet it returns a fresh UserData rather than null; otherwise the
        // stored JSON is parsed with Gson.
        UserData userData = new UserData();
        String userDataStr = SharedPreferencesUtils.getInstance().getString(Constant.KEY_USER, "");
        if (!TextUtils.isEmpty(userDataStr)) {
            userData = JsonUtil.GsonToBean(userDataStr, UserData.class);
        }
        return userData;
    }

    @Override
    public Boolean isLogin() {
        // Logged in means a stored record whose id is non-empty. clearUser keeps the record but
        // blanks the id, which is why the id is checked and not just the presence of the string.
        String userDataStr = SharedPreferencesUtils.getInstance().getString(Constant.KEY_USER, "");
        if (TextUtils.isEmpty(userDataStr)) return false;
        UserData userData = JsonUtil.GsonToBean(userDataStr, UserData.class);
        if (TextUtils.isEmpty(userData.getId())) return false;
        return true;
    }

    @Override
    public void saveUser(UserData userData, boolean isRefresh) {
        // Overwrites the single record under KEY_USER, so only one user is held at a time.
        SharedPreferencesUtils.getInstance().setEditor(Constant.KEY_USER, JsonUtil.GsonString(userData));
        // Login and register pass true, so screens reload for the new user, while clearUser passes
        // false and logout posts no refresh.
        if (isRefresh) {
            RxBus.getDefault().post(new RefreshTestEvent(true));
            RxBus.getDefault().post(new RefreshPracticeAllEvent(true));
        }
    }

    @Override
    public void clearUser() {
        // Only the id is blanked before writing back. The other fields stay stored, so getUser
        // after logout still returns them while isLogin reports false.
        UserData userData = getUser();
        userData.setId("");
        saveUser(userData, false);
    }
}
