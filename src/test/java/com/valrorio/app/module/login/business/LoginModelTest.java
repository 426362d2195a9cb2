/*
 * Checks that LoginModel keeps a saved login across a rebuild of its singleton until logout, and
 * that a user with no session does not count as logged in. restart clears the singleton by
 * reflection so that getInstance builds the model again.
 */
package com.valrorio.app.module.login.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrorio.app.module.login.data.UserLoginData;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginModelTest {

    /** A new start of the app: the model is made again from what it kept. */
    private static LoginModel restart() throws Exception {
        Field instance = LoginModel.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The new model is built from whatever the old one kept.
        return LoginModel.getInstance();
    }

    @Test
    public void theLoginLastsAcrossAStartUntilLogout() throws Exception {
        UserLoginData user = new UserLoginData();
        user.setUserId(12);
        user.setSession("s-12");
        user.setSignKey("k");
        LoginModel.getInstance().setUserLogin(user);
        // Both the held login and the saved info are set before restarting.
        LoginModel.getInstance().saveUserLoginInfo(user);

        LoginModel model = restart();
        assertTrue(model.isLogin());
        assertEquals("12", model.getLoginUserId());
        assertEquals("s-12", model.getLoginSession());

        // After logout(true) the user id reads as an empty string, and a further restart finds no
        // login.
        model.logout(true);
        assertFalse(model.isLogin());
        assertEquals("", model.getLoginUserId());
        assertFalse(restart().isLogin());
    }

    @Test
    public void aUserWithoutSessionIsNotLoggedIn() throws Exception {
        UserLoginData user = new UserLoginData();
        user.setUserId(12);
        // A userId alone, with no session, is not enough for isLogin.
        restart().setUserLogin(user);
        assertFalse(LoginModel.getInstance().isLogin());
    }
}
