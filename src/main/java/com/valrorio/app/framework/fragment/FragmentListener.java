package com.valrorio.app.framework.fragment;

/**
 * What the framework's fragments offer to the views, presenters and helpers that work for them.
 */
public interface FragmentListener {

    /**
     * The screen operations a presenter or listener may ask of its fragment.
     */
    interface UsualViewOperator {
        UsualFragment getUsualFragment();

        void showToast(String msg);

        void showLoadingDialog();

        void dismissLoadingDialog();

        /** The request needs a login: a screen opens the login screen; others do nothing. */
        default void onToLogin() {
        }
    }
}
