/*
 * Puts each event's fields into a JSONObject in fixed order for AppLog.onEvent, which only logs
 * them.
 */
package events;

import applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for ByteDance's AppLog conversion events: each goes through AppLog.onEvent. */
public class EventReporter {
    public static void reportPurchase(String merchandiseType, String merchandiseName, String merchandiseId, int count,
            String channel, String currency, boolean isSuccess, int paymentAmount) throws JSONException {
        AppLog.onEvent("purchase", new JSONObject()
                .put("merchandise_type", merchandiseType)
                .put("merchandise_name", merchandiseName)
                .put("merchandise_id", merchandiseId)
                .put("count", count)
                .put("channel", channel)
                .put("currency", currency)
                .put("is_success", isSuccess)
                .put("payment_amount", paymentAmount));
    }

    public static void reportRegister(String channel, boolean success) throws JSONException {
        AppLog.onEvent("register", new JSONObject().put("channel", channel).put("success", success));
    }
}
