/*
 * Each getClient call makes a new OkHttp client and Retrofit instance and returns a generated
 * implementation of the given interface, such as ApiInterface. An interceptor sets the
 * Authorization header on every request, and Gson turns responses into objects.
 */
package com.ralnodor.retrofit_main;

import android.os.Handler;
import android.os.Looper;

import com.ralnodor.constants.UrlClass;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service on UrlClass.BASE_URL, read at each call, with HTTP Basic
 * authentication on every request. Callbacks run on the main thread, as Retrofit does on Android.
 */
public class ApiClient {

    public static <S> S getClient(Class<S> serviceClass, String username, String password) {
        // Computed once per client as the standard Basic value: "Basic " followed by the Base64 of
        // username:password.
        final String credentials = Credentials.basic(username, password);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // header() replaces any Authorization header already on the request rather
                        // than adding a second one.
                        return chain.proceed(chain.request().newBuilder()
                                .header("Authorization", credentials)
                                .build());
                    }
                })
                .build();
        // Retrofit requires the base URL to end in a slash; with Station.BASE_URL, radio_details
        // resolves to /core/apps/radio_details.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlClass.BASE_URL)
                .client(client)
                .callbackExecutor(new Executor() {
                    private final Handler mainThread = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable callback) {
                        // Callbacks wait in the main looper's queue, which is why tests drain it
                        // with Station.idleUntil.
                        mainThread.post(callback);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
