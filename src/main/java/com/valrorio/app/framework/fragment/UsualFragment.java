/*
 * Base screen fragment that opens further screens as FrameActivity hosts, reads its host
 * activity's intent in onCreate, and shows toasts and a lazily built loading dialog. EventBus
 * registration happens in onCreate only for classes with public @Subscribe methods, and onDestroy
 * undoes it and dismisses the dialog. An activity result goes to the fragment, then to an optional
 * listener, and a back-without-login result closes the host unless that is turned off.
 */
package com.valrorio.app.framework.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.Toast;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.framework.data.Constants;
import com.valrorio.app.util.LoginJumpHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of the app's screens: opens other screens in a FrameActivity, reads the intent that opened
 * it, shows toasts and a loading dialog, and registers with EventBus when it has @Subscribe methods.
 */
public class UsualFragment extends Fragment implements FragmentListener.UsualViewOperator {

    /**
     * Told of every result that reaches this fragment, after the fragment itself.
     */
    public interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Set through setResultListener; one listener at a time, and a new one replaces the old.
     */
    private OnActivityResultListener mResultListener;

    /**
     * Defaults to true, so a screen closes on a back-without-login result unless told otherwise.
     */
    private boolean mFinishWhenBackWithoutLogin = true;

    /**
     * Built on the first showLoadingDialog and reused afterwards.
     */
    private ProgressDialog mLoadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the views are created, so subclasses can read extras into fields the views
        // will use.
        handleIntentData(getIntent());
        // EventBus.register throws for a class with no @Subscribe methods, so registration is
        // skipped then; the isRegistered check avoids registering twice.
        if (hasSubscriber(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        dismissLoadingDialog();
        super.onDestroy();
    }

    private static boolean hasSubscriber(Class<?> cls) {
        // getMethods lists only public methods, inherited ones included, so a subscriber that is
        // not public is not found here.
        for (Method m : cls.getMethods()) {
            if (m.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the extras of the intent that opened this screen; called before the views are made.
     */
    protected void handleIntentData(Intent intent) {
    }

    public Intent getIntent() {
        // Null while the fragment is not attached to an activity.
        return getActivity() != null ? getActivity().getIntent() : null;
    }

    /**
     * A key event of the host activity; true when this screen consumed it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void startFrameActivity(Class<? extends Fragment> cls) {
        // Starts from an empty intent, so the new screen gets no extras.
        startFrameActivity(cls, new Intent());
    }

    public void startFrameActivity(Class<? extends Fragment> cls, Intent intent) {
        startActivity(toFrameIntent(cls, intent));
    }

    public void startFrameActivityForResult(Class<? extends Fragment> cls, int requestCode) {
        startFrameActivityForResult(cls, new Intent(), requestCode);
    }

    public void startFrameActivityForResult(Class<? extends Fragment> cls, Intent intent, int requestCode) {
        startActivityForResult(toFrameIntent(cls, intent), requestCode);
    }

    private Intent toFrameIntent(Class<? extends Fragment> cls, Intent intent) {
        // The caller's intent is changed in place and keeps its extras; a null intent is replaced
        // by a new one.
        Intent it = intent != null ? intent : new Intent();
        it.setClass(getActivity(), FrameActivity.class);
        // FrameActivity reads this name and instantiates the class, so cls needs a public
        // no-argument constructor.
        it.putExtra(FrameActivity.EXTRA_FRAGMENT_CLASS, cls.getName());
        return it;
    }

    public void setResultListener(OnActivityResultListener listener) {
        mResultListener = listener;
    }

    /**
     * Whether this screen closes when the login screen it opened comes back without a login.
     */
    public void setFinishWhenBackWithoutLogin(boolean finish) {
        mFinishWhenBackWithoutLogin = finish;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The listener sees every result, including the back-without-login one, before the screen
        // finishes.
        if (mResultListener != null) {
            mResultListener.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == Constants.ACTIVITY_RESULT_CODE_BACK_WITHOUT_LOGIN && mFinishWhenBackWithoutLogin) {
            finish();
        }
    }

    public void finish() {
        // Does nothing while detached; otherwise finishing the host activity ends this screen.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public UsualFragment getUsualFragment() {
        return this;
    }

    public FragmentListener.UsualViewOperator getUsualViewOperator() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onToLogin() {
        LoginJumpHelper.toLoginApp(this);
    }

    @Override
    public void showLoadingDialog() {
        // The dialog needs a live activity as its context, so nothing is shown while detached.
        if (getActivity() == null) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(getActivity());
            mLoadingDialog.setMessage("加载中…");
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        // Does nothing when the dialog was never made or is hidden, which lets onDestroy call it
        // unconditionally.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
