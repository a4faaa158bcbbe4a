// Stand-in for OkGo's request base: execute(callback) sends the request with OkHttp on a
// background thread and hands the outcome to the callback on the Android main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public abstract class Request<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    protected final String url;

    Request(String url) {
        this.url = url;
    }

    protected abstract okhttp3.Request build();

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Runs on the caller's thread here; OkGo posts onStart to the main thread.
        callback.onStart(this);
        CLIENT.newCall(build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(main, callback, new Response<T>(null, -1, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> response;
                try {
                    // Every HTTP status is converted here; OkGo sends a 404 or 5xx reply to
                    // onError without converting it.
                    response = new Response<>(callback.convertResponse(raw), raw.code(), null);
                } catch (Throwable t) {
                    response = new Response<>(null, raw.code(), t);
                } finally {
                    raw.close();
                }
                deliver(main, callback, response);
            }
        });
    }

    private static <T> void deliver(Handler main, final Callback<T> callback, final Response<T> response) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
