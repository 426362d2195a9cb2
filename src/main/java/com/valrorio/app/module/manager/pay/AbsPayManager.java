/*
 * Base for payment methods. It keeps the Activity and the IPayListener, and gives subclasses
 * notifySuccess and notifyFailure, which log and then forward to the listener.
 */
package com.valrorio.app.module.manager.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

/**
 * 支付方式基类：保存发起支付的 Activity 与结果监听
 *
 */
public abstract class AbsPayManager<T extends AbsPayData> implements IPayManager<T> {

    protected final String TAG = getClass().getSimpleName();

    protected Activity mActivity;

    protected IPayListener mListener;

    public AbsPayManager(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void setListener(IPayListener l) {
        this.mListener = l;
    }

    @Override
    public abstract void toPay(T data);

    /**
     * 支付成功，告知监听
     */
    protected void notifySuccess(String msg) {
        Log.i(TAG, "支付成功：" + msg);
        // The listener is optional; with none set, results are only logged.
        if (mListener != null) {
            mListener.onSuccess(msg);
        }
    }

    /**
     * 支付未完成：提示用户并告知监听（调用方多不提示失败，所以在此提示）
     */
    protected void notifyFailure(String msg) {
        Log.i(TAG, "支付未完成：" + msg);
        // The toast shows only while the activity is alive and the message is not empty.
        if (mActivity != null && !mActivity.isFinishing() && !TextUtils.isEmpty(msg)) {
            Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
        }
        if (mListener != null) {
            mListener.onFailure(msg);
        }
    }
}
