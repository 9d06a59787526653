// Stand-in for the Alipay SDK (com.alipay.sdk; not served by any registry): every payment answers "not paid".
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

/**
 * payV2 returns at once with resultStatus "6001" (the user cancelled), unless a test set another
 * status with setTestAnswer.
 */
public final class PayTask {
    public static final String CANCELLED = "6001";
    private static volatile String testStatus;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = testStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status != null ? status : CANCELLED);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }

    /** Test only: the resultStatus later payments answer, e.g. "9000" for paid; null restores "6001". */
    public static void setTestAnswer(String resultStatus) {
        testStatus = resultStatus;
    }
}
