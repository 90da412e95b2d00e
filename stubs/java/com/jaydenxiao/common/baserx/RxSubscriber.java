// Stand-in for the com.jaydenxiao.common Rx helpers (not served here): hands a reply to _onNext,
// or a failure to _onError(code, message) where code is the HTTP status ("401": the session has
// ended) and message the "error" text of the reply body, or a network-failure text.
package com.jaydenxiao.common.baserx;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kongzue.dialog.v3.WaitDialog;

import retrofit2.HttpException;
import rx.Subscriber;

public abstract class RxSubscriber<T> extends Subscriber<T> {
    private final Context mContext;
    private final String msg;
    private final boolean showDialog;

    public RxSubscriber(Context context, String msg, boolean showDialog) {
        this.mContext = context;
        this.msg = msg;
        this.showDialog = showDialog;
    }

    public RxSubscriber(Context context, boolean showDialog) {
        this(context, "加载中...", showDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showDialog) {
            WaitDialog.show(mContext, msg);
        }
    }

    @Override
    public void onCompleted() {
        if (showDialog) {
            WaitDialog.dismiss();
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (showDialog) {
            WaitDialog.dismiss();
        }
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            _onError(String.valueOf(http.code()), errorText(http));
        } else {
            _onError("", "网络连接失败，请检查网络");
        }
    }

    private static String errorText(HttpException e) {
        try {
            JsonObject body = JsonParser.parseString(e.response().errorBody().string()).getAsJsonObject();
            if (body.has("error") && !body.get("error").isJsonNull()) {
                return body.get("error").getAsString();
            }
        } catch (Exception ignored) {
            // not a JSON reply: the status line below
        }
        return "请求失败(" + e.code() + ")";
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String code, String message);
}
