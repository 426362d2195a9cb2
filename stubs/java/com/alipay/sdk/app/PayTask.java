// Plain stand-in for the Alipay billing SDK's PayTask (Alipay is not available here). It always
// answers unpaid: resultStatus "6001", the user cancelled. Only what the app calls is here.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The answer every payV2 gives; "6001" is the provider's "user cancelled". */
    private static String sResultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Answers at once, with the keys the real SDK returns. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", sResultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(sResultStatus) ? "" : "用户取消");
        return result;
    }
}
