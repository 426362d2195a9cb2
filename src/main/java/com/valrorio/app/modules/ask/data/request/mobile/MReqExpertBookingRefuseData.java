package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqExpertBookingRefuseData implements Serializable
{
    private static final long serialVersionUID = 1L;
}
