/*
 * Empty serializable type: it declares no fields, only its serialVersionUID.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqMemberUserUpdateProfileData implements Serializable
{
    private static final long serialVersionUID = 1L;
}
