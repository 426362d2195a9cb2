package com.valrorio.app.util.event;

/**
 * Data events posted on EventBus.
 */
public class DataEvent {

    /** A user logged in; isSwitchAccount when another account replaced the one logged in. */
    public static class OnLoginEvent {
        private boolean mIsSwitchAccount;

        public OnLoginEvent(boolean isSwitchAccount) {
            mIsSwitchAccount = isSwitchAccount;
        }

        public boolean isSwitchAccount() {
            return mIsSwitchAccount;
        }
    }

    /** The login ended: logged out by the user or made invalid by the server. */
    public static class OnLoginInvaildEvent {
    }

    /** The user left the login screen without logging in. */
    public static class OnLoginCancelEvent {
    }

    /** The area database was downloaded and replaced. */
    public static class OnDBUploadSuccess {
    }

    /** The user's coins were recharged. */
    public static class OnChargeSuccessEvent {
    }

    /** The user's profile changed and should be loaded again. */
    public static class OnUpdateProfile {
    }
}
