package com.valrorio.app.module.login.business.process;

import com.valrorio.app.module.login.business.LoginModel;

/**
 * Base of the login flows: the login state they save into.
 */
public class Progress {

    protected LoginModel mLoginModel = LoginModel.getInstance();
}
