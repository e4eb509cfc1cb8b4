/*
 * Base for services that hand themselves out through binding. onBind returns a single binder whose
 * getService gives back the running service, so a bound client can call refresh directly.
 */
package com.rentarex.sat.base;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * 可绑定的service,ServiceManager通过MyBinder拿到它
 */
public abstract class BaseService extends Service {

    private final MyBinder binder = new MyBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * 刷新
     */
    public abstract void refresh();

    public class MyBinder extends Binder {
        public BaseService getService() {
            return BaseService.this;
        }
    }
}
