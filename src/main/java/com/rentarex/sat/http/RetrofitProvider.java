/*
 * Builds and caches one Retrofit per integer index, each with its own OkHttp client (15-second
 * read and connect timeouts) and its own cookie store. getInstance creates an instance on first
 * use and reuses it afterwards. clearCookie empties every index's cookies, and the cached clients
 * see that at once because their cookie jars read those same managers.
 */
package com.rentarex.sat.http;

import android.util.SparseArray;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 工厂类 提供不同跟路径上的Retrofit
 */
public class RetrofitProvider {
    /**
     * Keyed by index, and entries are never removed, so one Retrofit serves each index for the
     * rest of the process.
     */
    private static SparseArray<Retrofit> sparseArray = new SparseArray<>();
    /**
     * Uses the same index keys and lives beside the cached Retrofit instances, so clearCookie
     * reaches the clients already in use.
     */
    private static SparseArray<CookieManager> cookieArray = new SparseArray<>();
    private RetrofitProvider(){}

    public static Retrofit getInstance(int index) {
        Retrofit retrofit = sparseArray.get(index);
        if (retrofit == null) {
            retrofit = SingletonHolder.create(index);
            sparseArray.put(index,retrofit);
        }
        return retrofit;
    }

    public static void clearCookie() {
        for(int i = 0 ,size =  cookieArray.size();i < size ; i++){
            cookieArray.get(cookieArray.keyAt(i)).getCookieStore().removeAll();
        }
    }

    private static class SingletonHolder {
        private static Retrofit create(int index) {
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            builder.readTimeout(15L, TimeUnit.SECONDS);
            builder.connectTimeout(15L, TimeUnit.SECONDS);
            String url = null;
            // Only index 3 is given a base URL, HeadUrlUtil.SATURL.
            if (index == 3) {
                url = HeadUrlUtil.SATURL;
            }

            //同时客户端和服务器 cookie 保持同步
            CookieManager cookieManager = cookieArray.get(index);
            if(cookieManager == null){
                cookieManager = new CookieManager();
                cookieArray.put(index,cookieManager);
            }
            // ACCEPT_ALL stores cookies from any host, not only from the server the request went
            // to.
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
            builder.cookieJar(new JavaNetCookieJar(cookieManager));
            return new Retrofit.Builder()
                    .baseUrl(url)//基础路径
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())//添加Gson解析
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
    }
}
