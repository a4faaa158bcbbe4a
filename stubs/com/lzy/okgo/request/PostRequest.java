// Stand-in for OkGo's PostRequest: a POST of the form fields given with params(key, value).
package com.lzy.okgo.request;

import okhttp3.FormBody;

public class PostRequest<T> extends Request<T> {
    private final FormBody.Builder form = new FormBody.Builder();

    public PostRequest(String url) {
        super(url);
    }

    /** A null value leaves the field out. */
    public PostRequest<T> params(String key, String value) {
        if (value != null) {
            form.add(key, value);
        }
        return this;
    }

    @Override
    protected okhttp3.Request build() {
        return new okhttp3.Request.Builder().url(url).post(form.build()).build();
    }
}
