/*
 * xUtils request callback that only logs: the result's toString on success and the exception on
 * error, with cancel and finish left empty for subclasses to override.
 */
package cn.brimetec.amms.http;

import android.util.Log;

import org.xutils.common.Callback;

/**
 * 不显示进度框的请求回调，只记录日志
 */
public class MCommonCallback<ResultType> implements Callback.CommonCallback<ResultType> {

    @Override
    public void onSuccess(ResultType result) {
        Log.i("AMMS", result.toString());
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        Log.e("AMMS", "request failed", ex);
    }

    @Override
    public void onCancelled(CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
