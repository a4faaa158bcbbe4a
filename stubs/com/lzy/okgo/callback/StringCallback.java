// Stand-in for OkGo's StringCallback: every HTTP reply is a success whose body is the reply text.
package com.lzy.okgo.callback;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
