/*
 * Binds one Android service class and gives access to the BaseService that its binder returns.
 * bindService creates a new connection and asks the system to bind. The connection callback sets
 * mService once the service is up and clears it on disconnect. getService and refresh therefore
 * reach the service only between those two callbacks. Call bindService first, and call
 * unbindService on the same manager to release the binding.
 */
package com.rentarex.sat.manager;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.socks.library.KLog;
import com.rentarex.sat.base.BaseService;

public class ServiceManager {

    private Context context;
    private MyServiceConnection mConnection;
    /**
     * Every bind intent targets this class, so its onBind must return a BaseService.MyBinder or
     * the cast in onServiceConnected fails.
     */
    private final Class<? extends Service> serviceClass;

    /**
     * Binding is asynchronous, so this is still null right after bindService returns. It becomes
     * null again after onServiceDisconnected.
     */
    private BaseService mService;

    public ServiceManager(Context context, @NonNull Class<? extends Service> serviceClass) {
        this.context = context;
        this.serviceClass = serviceClass;
    }

    public void bindService() {
        Intent intent = new Intent(context, serviceClass);
        mConnection = new MyServiceConnection();
        context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    public void unbindService() {
        try {
            if (mConnection != null) {
                // Any exception thrown while unbinding, such as for a connection the system no
                // longer holds, is caught and only logged.
                context.unbindService(mConnection);
            }
        } catch (Exception e) {
            KLog.d("unbind service is error!");
        }
    }


    public void refresh() {
        // A refresh requested before the connection callback arrives is logged and dropped, not
        // queued.
        if (mService != null) {
            mService.refresh();
        } else {
            KLog.d("mService is NUll");
        }

    }


    public BaseService getService() {
        return mService;
    }

    public class MyServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Assumes the bound binder is a BaseService.MyBinder; any other binder type throws
            // ClassCastException here.
            mService = ((BaseService.MyBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    }

}
