// Stand-in for OkGo's entry point: OkGo.<T>post(url) and OkGo.get(url) build requests that
// OkHttp sends (see request.Request).
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class OkGo {
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Raw type: callers write OkGo.get(url).execute(new FileCallback() {...}). */
    @SuppressWarnings("rawtypes")
    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}
