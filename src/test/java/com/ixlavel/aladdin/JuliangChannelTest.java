/*
 * Drives the juliang channel and reads back what AppLog keeps: the config that init stores and the
 * lines onEvent writes under the AppLog tag. The tests compare the whole list of logged events, so
 * an event logged by a rejected call would show up as an extra entry.
 */
package com.ixlavel.aladdin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import applog.AppLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JuliangChannelTest {
    private final MainActivity activity = Host.start();

    private String call(String method, Map<String, Object> arguments) {
        return Host.call(activity, "juliang", method, arguments);
    }

    private static List<String> events() {
        // ShadowLog keeps every line of the current test under this tag; only the messages are
        // compared.
        return ShadowLog.getLogsForTag("AppLog").stream().map(item -> item.msg).toList();
    }

    @Test
    public void initJuliangAppLogsInitsAppLogWithTheAppId() {
        // The config is static, so it is cleared first and the assertion below can only see the
        // one set by this call.
        AppLog.config = null;
        assertEquals("success success", call("initJuliangAppLogs", null));
        assertEquals("YOUR_APPLOG_APP_ID", AppLog.config.appId);
    }

    @Test
    public void sendPurchaseEventReportsThePurchaseWithDefaults() {
        // The map is mutable so later steps can replace and remove payment_amount; currency and
        // is_success are not sent and come back as ¥ and false.
        Map<String, Object> purchase = new HashMap<>(Map.of("payment_amount", 12, "channel", "wx",
                "merchandise_type", "vip", "merchandise_name", "VIP", "merchandise_id", "m1", "count", 2));
        assertEquals("success success", call("sendPurchaseEvent", purchase));
        // The key order follows the order of puts in EventReporter.reportPurchase.
        assertEquals(List.of("purchase {\"merchandise_type\":\"vip\",\"merchandise_name\":\"VIP\",\"merchandise_id\":\"m1\","
                + "\"count\":2,\"channel\":\"wx\",\"currency\":\"¥\",\"is_success\":false,\"payment_amount\":12}"), events());

        // 3000000000 is above int's largest value, 2147483647, and the amount is reported as an
        // int, so this call is expected to fail with 1000.
        purchase.put("payment_amount", 3000000000L);
        assertTrue(call("sendPurchaseEvent", purchase).startsWith("error 1000 "));
        purchase.remove("payment_amount");
        assertEquals("error 1000 invalid params", call("sendPurchaseEvent", purchase));
        // Neither failing call logged a purchase.
        assertEquals(1, events().size());
    }

    @Test
    public void sendRegisterEventReportsTheRegistration() {
        assertEquals("success success", call("sendRegisterEvent", Map.of("channel", "wx", "success", true)));
        assertEquals(List.of("register {\"channel\":\"wx\",\"success\":true}"), events());
        // Without the success flag the call gets error 1000.
        assertEquals("error 1000 invalid params", call("sendRegisterEvent", Map.of("channel", "wx")));
    }

    @Test
    public void juliangOnclickTracksTheClickWithItsParsedParams() {
        assertEquals("success success", call("juliangOnclick", Map.of("clickName", "buy", "json", "{\"id\": 7}")));
        // The json string is parsed and written out again, so the space in {"id": 7} is gone.
        assertEquals(List.of("buy {\"id\":7}"), events());
        assertTrue(call("juliangOnclick", Map.of("clickName", "buy", "json", "{id")).startsWith("error 1000 "));
        // A malformed json gives 1000; a call with no json still succeeds, yet the count below
        // stays one, so it logs no event.
        assertEquals("success success", call("juliangOnclick", Map.of("clickName", "buy")));
        assertEquals(1, events().size());
    }
}
