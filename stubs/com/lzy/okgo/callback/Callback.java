// Stand-in for OkGo's callback base: convertResponse turns the HTTP reply into T (on the
// background thread); the on* methods run on the main thread: onStart when execute is called,
// then onSuccess (or onError on a failed request or conversion), then onFinish.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;

public abstract class Callback<T> {
    public void onStart(Request<T> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
