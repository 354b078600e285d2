/*
 * Drives the methods of TalkingDataSDKModule with plain arguments and fastjson objects. It checks
 * what reaches TalkingDataSDK by reading back the lines written to android.util.Log under the tag
 * TalkingData, one line per SDK call. The expected strings pin the argument order each method
 * passes on. They also pin how JSON input becomes SDK objects such as profiles, orders and
 * searches, whose toString forms appear in the log. Each test starts with a module attached to a
 * UniSDKInstance for the Robolectric application, and the whole-list assertions assume the log
 * holds only that test's lines.
 */
package com.tendcloud.uniappplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.tendcloud.tenddata.dz;

import io.dcloud.feature.uniapp.UniSDKInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TalkingDataSDKModuleTest {
    /**
     * JUnit creates a new test-class instance for each test, so each test gets its own module.
     */
    private final TalkingDataSDKModule module = new TalkingDataSDKModule();

    @Before
    public void attach() {
        // Gives the module the application's context; initSDKNeedsAppIdAndAppKeyAndThrowsNothing
        // shows that a module without an instance logs nothing from initSDK.
        module.setUniSDKInstance(new UniSDKInstance(RuntimeEnvironment.getApplication()));
    }

    private static List<String> lines() {
        // Keeps only the message text of the entries ShadowLog captured under the TalkingData tag.
        return ShadowLog.getLogsForTag("TalkingData").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static String last() {
        List<String> lines = lines();
        // Throws IndexOutOfBoundsException when nothing was logged, so callers must make at least
        // one logging call first.
        return lines.get(lines.size() - 1);
    }

    private static JSONObject json(String text) {
        return JSON.parseObject(text);
    }

    @Test
    public void initSDKAndStart() {
        // dz.a is static, so it is set to 0 first; a value left by another test then cannot affect
        // the check on 9.
        dz.a = 0;
        module.initSDK("app", "key", "store");
        module.startA();
        assertEquals(9, dz.a);
        // Arguments are logged in the order given, and startA logs an empty list.
        assertEquals(Arrays.asList("initSDK [app, key, store]", "startA []"), lines());
    }

    @Test
    public void initSDKNeedsAppIdAndAppKeyAndThrowsNothing() {
        // An empty appId, a null appKey and a module with no instance each make initSDK return
        // quietly, with no log line and no exception.
        module.initSDK("", "key", "store");
        module.initSDK("app", null, "store");
        new TalkingDataSDKModule().initSDK("app", "key", "store");
        assertTrue(lines().isEmpty());
    }

    @Test
    public void setConfigEnablesMissingSwitches() {
        // Only MACEnabled is given as false. The three switches left out are logged as true, and
        // the given LocationEnabled true is kept.
        module.setConfig(json("{\"MACEnabled\":false,\"LocationEnabled\":true}"));
        assertEquals("setConfig [TalkingDataSDKConfig{IMEIAndMEIDEnabled=true, MACEnabled=false, AppListEnabled=true,"
                + " LocationEnabled=true, WifiEnabled=true}]", last());
    }

    @Test
    public void identifiers() {
        String deviceId = module.getDeviceId();
        assertNotNull(deviceId);
        // Two calls must give the same id, and the logged line must carry that id.
        assertEquals(deviceId, module.getDeviceId());
        assertEquals("getDeviceId [" + deviceId + "]", last());
        // No OAID is available, so null is both returned and logged.
        assertNull(module.getOAID());
        assertEquals("getOAID [null]", last());
    }

    @Test
    public void verboseLogDisable() throws Exception {
        // verboseLogDisabled is a private static flag in TalkingDataSDK, reached by reflection
        // only to undo it afterwards.
        Field disabled = TalkingDataSDK.class.getDeclaredField("verboseLogDisabled");
        disabled.setAccessible(true);
        try {
            module.setVerboseLogDisable();
            // The disabling call is itself logged, but the later onPageBegin is not.
            module.onPageBegin("home");
            assertEquals(Arrays.asList("setVerboseLogDisable []"), lines());
        } finally {
            // Static state outlives this test, so the flag is cleared in finally; otherwise later
            // tests could see an empty log.
            disabled.setBoolean(null, false);
        }
    }

    @Test
    public void pagesAndDeepLink() {
        module.onPageBegin("home");
        module.onPageEnd("home");
        module.onReceiveDeepLink("app://open");
        assertEquals(Arrays.asList("onPageBegin [home]", "onPageEnd [home]", "onReceiveDeepLink [app://open]"), lines());
    }

    @Test
    public void accounts() {
        // type 1 and gender 2 become REGISTERED and FEMALE. property1 and property10 fill the
        // first and last of the ten property slots, and the eight others stay null.
        String profile = "{\"name\":\"Ann\",\"type\":1,\"gender\":2,\"age\":30,\"property1\":\"a\",\"property10\":10}";
        String logged = "TalkingDataProfile{name=Ann, type=REGISTERED, gender=FEMALE, age=30,"
                + " properties=[a, null, null, null, null, null, null, null, null, 10]}";
        // The fastjson extras print as JSON text, {"from":"ad"}, while the profile prints through
        // its own toString.
        module.onRegister("u1", json(profile), "invite", json("{\"from\":\"ad\"}"));
        module.onLogin("u1", json(profile), json("{}"));
        module.onProfileUpdate(json(profile));
        assertEquals(Arrays.asList("onRegister [u1, " + logged + ", invite, {\"from\":\"ad\"}]", "onLogin [u1, " + logged + ", {}]",
                "onProfileUpdate [" + logged + "]"), lines());
    }

    @Test
    public void profileTypeAndGenderCodes() {
        // Type codes are not enum positions: 7 gives ANONYMOUS although ordinal 7 is TYPE1, and 20
        // gives TYPE10. Gender codes 1, 2 and 3 give MALE, FEMALE and UNKNOWN.
        String[][] cases = {{"6", "1", "WEIXIN", "MALE"}, {"20", "2", "TYPE10", "FEMALE"}, {"7", "3", "ANONYMOUS", "UNKNOWN"}};
        for (String[] c : cases) {
            module.onProfileUpdate(json("{\"type\":" + c[0] + ",\"gender\":" + c[1] + "}"));
            // The log line serves as the failure message; a profile with no name prints name=null.
            assertTrue(last(), last().contains("name=null, type=" + c[2] + ", gender=" + c[3] + ","));
        }
    }

    @Test
    public void social() {
        module.onCreateCard("home", "c1", "Card");
        module.onFavorite("u1", "f1", json("{}"));
        module.onShare("u1", "s1", json("{\"to\":\"wx\"}"));
        module.onPunch("u1", "p1");
        module.onContact("u1", "k1");
        assertEquals(Arrays.asList("onCreateCard [home, c1, Card]", "onFavorite [u1, f1, {}]", "onShare [u1, s1, {\"to\":\"wx\"}]",
                "onPunch [u1, p1]", "onContact [u1, k1]"), lines());
    }

    @Test
    public void search() {
        // origin is an empty string in the JSON and is logged as null; startDate and endDate pass
        // through as numbers.
        module.onSearch(json("{\"category\":\"hotel\",\"content\":\"sea\",\"itemId\":\"i1\",\"itemLocationId\":\"l1\","
                + "\"destination\":\"Xiamen\",\"origin\":\"\",\"startDate\":100,\"endDate\":200}"));
        assertEquals("onSearch [TalkingDataSearch{category=hotel, content=sea, itemId=i1, itemLocationId=l1,"
                + " destination=Xiamen, origin=null, startDate=100, endDate=200}]", last());
    }

    @Test
    public void payments() {
        // All amounts and the payment type are ints and appear unchanged in the log.
        module.onPay("o1", "book", 300, "CNY", "alipay", "p1", 1);
        module.onChargeBack("o1", "broken", "alipay", "p1");
        module.onReservation("u1", "o2", "room", 500, "CNY");
        module.onBooking("u1", "o3", "seat", 80, "USD");
        assertEquals(Arrays.asList("onPay [o1, book, 300, CNY, alipay, p1, 1]", "onChargeBack [o1, broken, alipay, p1]",
                "onReservation [u1, o2, room, 500, CNY]", "onBooking [u1, o3, seat, 80, USD]"), lines());
    }

    @Test
    public void shoppingWithItems() {
        // Each JSON item becomes one entry, printed as itemId=..., category=... in array order.
        String items = "\"items\":[{\"itemId\":\"i1\",\"category\":\"book\",\"name\":\"Java\",\"unitPrice\":100,\"amount\":2},"
                + "{\"itemId\":\"i2\",\"category\":\"pen\",\"name\":\"Red\",\"unitPrice\":5,\"amount\":1}]";
        String logged = "items=[{itemId=i1, category=book, name=Java, unitPrice=100, amount=2},"
                + " {itemId=i2, category=pen, name=Red, unitPrice=5, amount=1}]";
        String orderJson = "{\"orderId\":\"o1\",\"total\":205,\"currencyType\":\"CNY\"," + items + "}";
        String order = "TalkingDataOrder{orderId=o1, total=205, currencyType=CNY, " + logged + "}";
        module.onViewItem("i1", "book", "Java", 100, json("{}"));
        module.onAddItemToShoppingCart("i1", "book", "Java", 100, 2, json("{}"));
        // A JSON object holding only an items array is turned into a TalkingDataShoppingCart.
        module.onViewShoppingCart(json("{" + items + "}"));
        // The same order JSON feeds three calls, and each must produce an identical order line.
        module.onPlaceOrder(json(orderJson), "alipay", json("{}"));
        module.onOrderPaySucc(json(orderJson), "alipay", "CNY");
        module.onCancelOrder(json(orderJson));
        assertEquals(Arrays.asList("onViewItem [i1, book, Java, 100, {}]", "onAddItemToShoppingCart [i1, book, Java, 100, 2, {}]",
                "onViewShoppingCart [TalkingDataShoppingCart{" + logged + "}]", "onPlaceOrder [" + order + ", alipay, {}]",
                "onOrderPaySucc [" + order + ", alipay, CNY]", "onCancelOrder [" + order + "]"), lines());
    }

    @Test
    public void creditAndTransaction() {
        module.onCredit("coins", 50, "c1");
        // All nine JSON keys map into TalkingDataTransaction, which is logged in a fixed field
        // order.
        module.onTransaction("u1", json("{\"transactionId\":\"t1\",\"category\":\"gift\",\"content\":\"rose\",\"amount\":3,"
                + "\"personA\":\"u1\",\"personB\":\"u2\",\"currencyType\":\"CNY\",\"startDate\":1,\"endDate\":2}"));
        assertEquals(Arrays.asList("onCredit [coins, 50, c1]", "onTransaction [u1, TalkingDataTransaction{transactionId=t1,"
                + " category=gift, content=rose, amount=3, personA=u1, personB=u2, currencyType=CNY, startDate=1, endDate=2}]"), lines());
    }

    @Test
    public void progress() {
        module.onCreateRole("hero");
        module.onLevelPass("u1", "l1");
        module.onGuideFinished("u1", "g1");
        // Durations are longs (60L) and print without a suffix; progress values are ints.
        module.onLearn("u1", "math", 60L, 50);
        module.onPreviewFinished("u1", "p1");
        module.onRead("u1", "book", 30L, 10);
        module.onFreeFinished("u1", "f1");
        module.onAchievementUnlock("u1", "a1");
        module.onBrowse("u1", "news", 5L, 100);
        module.onTrialFinished("u1", "t1");
        assertEquals(Arrays.asList("onCreateRole [hero]", "onLevelPass [u1, l1]", "onGuideFinished [u1, g1]",
                "onLearn [u1, math, 60, 50]", "onPreviewFinished [u1, p1]", "onRead [u1, book, 30, 10]", "onFreeFinished [u1, f1]",
                "onAchievementUnlock [u1, a1]", "onBrowse [u1, news, 5, 100]", "onTrialFinished [u1, t1]"), lines());
    }

    @Test
    public void customEventAndGlobalKV() {
        // Both parameter maps print as JSON text, and setGlobalKV's int value 1 is logged as 1.
        module.onEvent("buy", json("{\"level\":2}"), json("{\"via\":\"push\"}"));
        module.setGlobalKV("vip", 1);
        module.removeGlobalKV("vip");
        assertEquals(Arrays.asList("onEvent [buy, {\"level\":2}, {\"via\":\"push\"}]", "setGlobalKV [vip, 1]", "removeGlobalKV [vip]"), lines());
    }
}
