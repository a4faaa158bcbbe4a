// Stand-in for OkGo's GetRequest: a plain GET of the url.
package com.lzy.okgo.request;

public class GetRequest<T> extends Request<T> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request build() {
        return new okhttp3.Request.Builder().url(url).get().build();
    }
}
