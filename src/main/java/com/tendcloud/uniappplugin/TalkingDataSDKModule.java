/*
 * Bridges a uni-app JavaScript front end to the TalkingData Android SDK. Each method annotated
 * with UniJSMethod can be called from script and forwards its arguments, mostly unchanged, to the
 * matching static TalkingDataSDK call. Strings, numbers and maps pass straight through. JSON
 * objects for profiles, searches, shopping carts, orders and transactions are first converted into
 * SDK value objects by the private get helpers at the end. Calls that need a Context read it from
 * the inherited mUniSDKInstance. initSDK and startA run on the UI thread, and every other method
 * runs off it.
 */
package com.tendcloud.uniappplugin;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tendcloud.tenddata.TalkingDataGender;
import com.tendcloud.tenddata.TalkingDataOrder;
import com.tendcloud.tenddata.TalkingDataProfile;
import com.tendcloud.tenddata.TalkingDataProfileType;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.tendcloud.tenddata.TalkingDataSDKConfig;
import com.tendcloud.tenddata.TalkingDataSearch;
import com.tendcloud.tenddata.TalkingDataShoppingCart;
import com.tendcloud.tenddata.TalkingDataTransaction;
import com.tendcloud.tenddata.dz;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.Map;

/**
 * Holds no fields of its own, so calls from script reach the SDK in the order they arrive, with no
 * sequencing or state checks here.
 */
public class TalkingDataSDKModule extends UniModule {
    @UniJSMethod(uiThread = true)
    public void initSDK(String appId, String appKey, String channelId) {
        try {
            // SDK-internal flag, set before initialization
            dz.a = 9;
            // Initialization runs only when both appId and appKey are non-empty; TextUtils.isEmpty
            // treats null as empty. Otherwise it is skipped silently, even though the flag above
            // has already been set. channelId is passed through even when null or empty.
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
                // Passes the application context, whose lifetime spans the whole app rather than a
                // single page.
                TalkingDataSDK.initSDK(mUniSDKInstance.getContext().getApplicationContext(), appId, appKey, channelId);
            }
        } catch (Throwable e) {
            // Any Throwable, Errors included, is printed and swallowed, so the script caller gets
            // no failure signal from initialization.
            e.printStackTrace();
        }
    }

    @UniJSMethod(uiThread = true)
    public void startA() {
        // Unlike initSDK, this call has no try/catch, so an exception here reaches the uni-app
        // bridge.
        TalkingDataSDK.startA(mUniSDKInstance.getContext().getApplicationContext());
    }

    @UniJSMethod(uiThread = false)
    public void setConfig(JSONObject config) {
        // Every option defaults to enabled when missing
        TalkingDataSDKConfig tdConfig = new TalkingDataSDKConfig();
        // fastjson getBoolean returns null for a missing key. That is why each value is held as a
        // Boolean and unboxed only after the null check. For example, {"MACEnabled": false} turns
        // MAC off and leaves the other four options true.
        Boolean IMEIAndMEIDEnabled = config.getBoolean("IMEIAndMEIDEnabled");
        tdConfig.setIMEIAndMEIDEnabled(IMEIAndMEIDEnabled != null ? IMEIAndMEIDEnabled.booleanValue() : true);
        Boolean MACEnabled = config.getBoolean("MACEnabled");
        tdConfig.setMACEnabled(MACEnabled != null ? MACEnabled.booleanValue() : true);
        Boolean AppListEnabled = config.getBoolean("AppListEnabled");
        tdConfig.setAppListEnabled(AppListEnabled != null ? AppListEnabled.booleanValue() : true);
        Boolean LocationEnabled = config.getBoolean("LocationEnabled");
        tdConfig.setLocationEnabled(LocationEnabled != null ? LocationEnabled.booleanValue() : true);
        Boolean WiFiEnabled = config.getBoolean("WiFiEnabled");
        tdConfig.setWifiEnabled(WiFiEnabled != null ? WiFiEnabled.booleanValue() : true);
        // A fresh config object is built on each call, so nothing carries over here from an
        // earlier call; keys omitted now are set to true again.
        TalkingDataSDK.setConfig(tdConfig);
    }

    @UniJSMethod(uiThread = false)
    public String getDeviceId() {
        // Uses the instance context directly rather than the application context, and returns the
        // SDK's ID to script as the method result.
        return TalkingDataSDK.getDeviceId(mUniSDKInstance.getContext());
    }

    @UniJSMethod(uiThread = false)
    public String getOAID() {
        return TalkingDataSDK.getOAID(mUniSDKInstance.getContext());
    }

    @UniJSMethod(uiThread = false)
    public void setVerboseLogDisable() {
        TalkingDataSDK.setVerboseLogDisable();
    }

    @UniJSMethod(uiThread = false)
    public void backgroundSessionEnabled() {
    }

    /**
     * onPageBegin and onPageEnd forward the page name with the instance context; this class keeps
     * no record of open pages and does no pairing.
     */
    @UniJSMethod(uiThread = false)
    public void onPageBegin(String pageName) {
        TalkingDataSDK.onPageBegin(mUniSDKInstance.getContext(), pageName);
    }

    @UniJSMethod(uiThread = false)
    public void onPageEnd(String pageName) {
        TalkingDataSDK.onPageEnd(mUniSDKInstance.getContext(), pageName);
    }

    @UniJSMethod(uiThread = false)
    public void onReceiveDeepLink(String deepLink) {
        TalkingDataSDK.onReceiveDeepLink(deepLink);
    }

    @UniJSMethod(uiThread = false)
    public void onRegister(String accountId, JSONObject profile, String invitationCode, Map<String, Object> extras) {
        // The profile JSON is converted before the call, while extras is forwarded as the map the
        // bridge built from the script object.
        TalkingDataSDK.onRegister(accountId, getTalkingDataProfile(profile), invitationCode, extras);
    }

    @UniJSMethod(uiThread = false)
    public void onLogin(String accountId, JSONObject profile, Map<String, Object> extras) {
        TalkingDataSDK.onLogin(accountId, getTalkingDataProfile(profile), extras);
    }

    @UniJSMethod(uiThread = false)
    public void onProfileUpdate(JSONObject profile) {
        // Only keys present in the JSON are set on the new profile object, so a partial update
        // object carries just those fields.
        TalkingDataSDK.onProfileUpdate(getTalkingDataProfile(profile));
    }

    @UniJSMethod(uiThread = false)
    public void onCreateCard(String pageName, String cardId, String cardName) {
        TalkingDataSDK.onCreateCard(pageName, cardId, cardName);
    }

    @UniJSMethod(uiThread = false)
    public void onFavorite(String accountId, String favoriteIdOrName, Map<String, Object> extras) {
        TalkingDataSDK.onFavorite(accountId,favoriteIdOrName,extras);
    }

    @UniJSMethod(uiThread = false)
    public void onShare(String accountId, String shareIdOrName, Map<String, Object> extras) {
        TalkingDataSDK.onShare(accountId,shareIdOrName,extras);
    }

    @UniJSMethod(uiThread = false)
    public void onPunch(String accountId, String punchIdOrName) {
        TalkingDataSDK.onPunch(accountId, punchIdOrName);
    }

    @UniJSMethod(uiThread = false)
    public void onSearch(JSONObject search) {
        // The search is rebuilt from JSON on each call; see getTalkingDataSearch for how missing
        // fields and dates are handled.
        TalkingDataSDK.onSearch(getTalkingDataSearch(search));
    }

    @UniJSMethod(uiThread = false)
    public void onContact(String accountId, String contactIdOrName) {
        TalkingDataSDK.onContact(accountId, contactIdOrName);
    }

    @UniJSMethod(uiThread = false)
    public void onPay(String orderId, String product, int totalAmount, String currencyType, String payType, String paymentId, int paymentType) {
        // totalAmount and paymentType are ints forwarded with no scaling or validation, so script
        // must supply them in the form the SDK expects.
        TalkingDataSDK.onPay(orderId, product, totalAmount, currencyType, payType, paymentId, paymentType);
    }

    @UniJSMethod(uiThread = false)
    public void onChargeBack(String orderId, String reason, String payType, String paymentId) {
        TalkingDataSDK.onChargeBack(orderId, reason, payType, paymentId);
    }

    @UniJSMethod(uiThread = false)
    public void onReservation(String accountId, String orderId, String product, int totalAmount, String currencyType) {
        TalkingDataSDK.onReservation(accountId, orderId, product, totalAmount, currencyType);
    }

    @UniJSMethod(uiThread = false)
    public void onBooking(String accountId, String orderId, String item, int totalAmount, String currencyType) {
        TalkingDataSDK.onBooking(accountId, orderId, item, totalAmount, currencyType);
    }

    @UniJSMethod(uiThread = false)
    public void onViewItem(String itemId, String category, String name, int unitPrice, Map<String, Object> extras) {
        TalkingDataSDK.onViewItem(itemId, category, name, unitPrice, extras);
    }

    @UniJSMethod(uiThread = false)
    public void onAddItemToShoppingCart(String itemId, String category, String name, int unitPrice, int amount, Map<String, Object> extras) {
        TalkingDataSDK.onAddItemToShoppingCart(itemId, category, name, unitPrice, amount, extras);
    }

    @UniJSMethod(uiThread = false)
    public void onViewShoppingCart(JSONObject shoppingCart) {
        // A missing or empty items array still produces a cart; see getTalkingDataShoppingCart.
        TalkingDataSDK.onViewShoppingCart(getTalkingDataShoppingCart(shoppingCart));
    }

    @UniJSMethod(uiThread = false)
    public void onPlaceOrder(JSONObject order, String paymentType, Map<String, Object> extras) {
        // onPlaceOrder, onOrderPaySucc and onCancelOrder each rebuild the order from JSON. So
        // every call must carry orderId, total, currencyType and items again.
        TalkingDataSDK.onPlaceOrder(getTalkingDataOrder(order), paymentType, extras);
    }

    @UniJSMethod(uiThread = false)
    public void onOrderPaySucc(JSONObject order, String paymentType, String currencyType) {
        TalkingDataSDK.onOrderPaySucc(getTalkingDataOrder(order), paymentType, currencyType);
    }

    @UniJSMethod(uiThread = false)
    public void onCancelOrder(JSONObject order) {
        TalkingDataSDK.onCancelOrder(getTalkingDataOrder(order));
    }

    @UniJSMethod(uiThread = false)
    public void onCredit(String creditName, int changeAmount, String creditNumber) {
        TalkingDataSDK.onCredit(creditName, changeAmount, creditNumber);
    }

    @UniJSMethod(uiThread = false)
    public void onTransaction(String accountId, JSONObject transaction) {
        // The transaction object is built by getTalkingDataTransaction. The amount and date fields
        // there fall back to 0 when absent.
        TalkingDataSDK.onTransaction(accountId, getTalkingDataTransaction(transaction));
    }

    @UniJSMethod(uiThread = false)
    public void onCreateRole(String roleName) {
        TalkingDataSDK.onCreateRole(roleName);
    }

    @UniJSMethod(uiThread = false)
    public void onLevelPass(String accountId, String levelName) {
        TalkingDataSDK.onLevelPass(accountId, levelName);
    }

    @UniJSMethod(uiThread = false)
    public void onGuideFinished(String accountId, String guideName) {
        TalkingDataSDK.onGuideFinished(accountId, guideName);
    }

    @UniJSMethod(uiThread = false)
    public void onLearn(String accountId, String courseId, long duration, int progress) {
        // duration and progress pass through unchanged; onRead and onBrowse use the same shape.
        TalkingDataSDK.onLearn(accountId, courseId, duration, progress);
    }

    @UniJSMethod(uiThread = false)
    public void onPreviewFinished(String accountId, String previewFinished) {
        TalkingDataSDK.onPreviewFinished(accountId, previewFinished);
    }

    @UniJSMethod(uiThread = false)
    public void onRead(String accountId, String bookName, long duration, int progress) {
        TalkingDataSDK.onRead(accountId, bookName, duration, progress);
    }

    @UniJSMethod(uiThread = false)
    public void onFreeFinished(String accountId, String freeName) {
        TalkingDataSDK.onFreeFinished(accountId, freeName);
    }

    @UniJSMethod(uiThread = false)
    public void onAchievementUnlock(String accountId, String achievementName) {
        TalkingDataSDK.onAchievementUnlock(accountId, achievementName);
    }

    @UniJSMethod(uiThread = false)
    public void onBrowse(String accountId, String contentName, long duration, int progress) {
        TalkingDataSDK.onBrowse(accountId, contentName, duration, progress);
    }

    @UniJSMethod(uiThread = false)
    public void onTrialFinished(String accountId, String trialName) {
        TalkingDataSDK.onTrialFinished(accountId, trialName);
    }

    @UniJSMethod(uiThread = false)
    public void onEvent(String eventId, Map<String, Object> eventParams, Map<String, Object> additionalParams) {
        // Both parameter maps are forwarded as given, together with the instance context.
        TalkingDataSDK.onEvent(mUniSDKInstance.getContext(), eventId, eventParams, additionalParams);
    }

    @UniJSMethod(uiThread = false)
    public void setLocation(double lat, double lng) {
    }

    @UniJSMethod(uiThread = false)
    public void setGlobalKV(String key, Object value) {
        // value is whatever Object the bridge produced from script, such as a string, number or
        // JSON object, and is forwarded with no type check here.
        TalkingDataSDK.setGlobalKV(key, value);
    }

    @UniJSMethod(uiThread = false)
    public void removeGlobalKV(String key) {
        TalkingDataSDK.removeGlobalKV(key);
    }

    /**
     * Same null-or-empty test as TextUtils.isEmpty. The JSON helpers use it to skip absent or
     * blank string fields, so those setters are never called with null or "".
     */
    private boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * Builds a profile from optional keys. name is set only when non-empty. type, gender and age
     * are set when present and must arrive as Integer values for the casts to succeed. property1
     * to property10 are copied as raw objects whenever non-null. For example,
     * {"name":"a","gender":2,"type":6} gives a profile named a, FEMALE and WEIXIN, with no age or
     * properties set.
     */
    private TalkingDataProfile getTalkingDataProfile(JSONObject userInfo) {
        TalkingDataProfile userProfile = TalkingDataProfile.createProfile();
        String userName = userInfo.getString("name");
        if (!isEmpty(userName)) {
            userProfile.setName(userName);
        }
        Object type = userInfo.get("type");
        if (type != null) {
            // type is mapped through getTalkingDataProfileType, so an unlisted number becomes
            // ANONYMOUS rather than failing.
            userProfile.setType(getTalkingDataProfileType((Integer) type));
        }
        Object gender = userInfo.get("gender");
        if (gender != null) {
            // gender is mapped through getTalkingDataGender, so an unlisted number becomes
            // UNKNOWN.
            userProfile.setGender(getTalkingDataGender((Integer) gender));
        }
        Object age = userInfo.get("age");
        if (age != null) {
            // age is unboxed straight from the cast with no range check.
            userProfile.setAge((Integer) age);
        }
        Object property1 = userInfo.get("property1");
        if (property1 != null) {
            // Properties keep the types fastjson parsed, so a number stays a number and a nested
            // object stays a JSONObject when handed to the SDK.
            userProfile.setProperty1(property1);
        }
        Object property2 = userInfo.get("property2");
        if (property2 != null) {
            userProfile.setProperty2(property2);
        }
        Object property3 = userInfo.get("property3");
        if (property3 != null) {
            userProfile.setProperty3(property3);
        }
        Object property4 = userInfo.get("property4");
        if (property4 != null) {
            userProfile.setProperty4(property4);
        }
        Object property5 = userInfo.get("property5");
        if (property5 != null) {
            userProfile.setProperty5(property5);
        }
        Object property6 = userInfo.get("property6");
        if (property6 != null) {
            userProfile.setProperty6(property6);
        }
        Object property7 = userInfo.get("property7");
        if (property7 != null) {
            userProfile.setProperty7(property7);
        }
        Object property8 = userInfo.get("property8");
        if (property8 != null) {
            userProfile.setProperty8(property8);
        }
        Object property9 = userInfo.get("property9");
        if (property9 != null) {
            userProfile.setProperty9(property9);
        }
        Object property10 = userInfo.get("property10");
        if (property10 != null) {
            userProfile.setProperty10(property10);
        }
        return userProfile;
    }

    /**
     * Maps 1 to MALE and 2 to FEMALE; every other value becomes UNKNOWN, including 0 and negative
     * numbers.
     */
    private TalkingDataGender getTalkingDataGender(int gender) {
        switch (gender) {
            case 1:
                return TalkingDataGender.MALE;
            case 2:
                return TalkingDataGender.FEMALE;
            default:
                return TalkingDataGender.UNKNOWN;
        }
    }

    /**
     * Codes 1 to 6 map to named account sources, and 11 to 20 map in order to TYPE1 to TYPE10; for
     * example, 13 gives TYPE3. The codes 7 to 10, 0, and any other value fall back to ANONYMOUS.
     */
    private TalkingDataProfileType getTalkingDataProfileType(int type) {
        switch (type) {
            case 1:
                return TalkingDataProfileType.REGISTERED;
            case 2:
                return TalkingDataProfileType.SINA_WEIBO;
            case 3:
                return TalkingDataProfileType.QQ;
            case 4:
                return TalkingDataProfileType.QQ_WEIBO;
            case 5:
                return TalkingDataProfileType.ND91;
            case 6:
                return TalkingDataProfileType.WEIXIN;
            case 11:
                return TalkingDataProfileType.TYPE1;
            case 12:
                return TalkingDataProfileType.TYPE2;
            case 13:
                return TalkingDataProfileType.TYPE3;
            case 14:
                return TalkingDataProfileType.TYPE4;
            case 15:
                return TalkingDataProfileType.TYPE5;
            case 16:
                return TalkingDataProfileType.TYPE6;
            case 17:
                return TalkingDataProfileType.TYPE7;
            case 18:
                return TalkingDataProfileType.TYPE8;
            case 19:
                return TalkingDataProfileType.TYPE9;
            case 20:
                return TalkingDataProfileType.TYPE10;
            default:
                return TalkingDataProfileType.ANONYMOUS;
        }
    }

    /**
     * The six string fields are set only when non-empty.
     */
    private TalkingDataSearch getTalkingDataSearch(JSONObject search) {
        TalkingDataSearch tdSearch = TalkingDataSearch.createSearch();
        String category = search.getString("category");
        if (!isEmpty(category)) {
            tdSearch.setCategory(category);
        }
        String content = search.getString("content");
        if (!isEmpty(content)) {
            tdSearch.setContent(content);
        }
        String itemId = search.getString("itemId");
        if (!isEmpty(itemId)) {
            tdSearch.setItemId(itemId);
        }
        String itemLocationId = search.getString("itemLocationId");
        if (!isEmpty(itemLocationId)) {
            tdSearch.setItemLocationId(itemLocationId);
        }
        String destination = search.getString("destination");
        if (!isEmpty(destination)) {
            tdSearch.setDestination(destination);
        }
        String origin = search.getString("origin");
        if (!isEmpty(origin)) {
            tdSearch.setOrigin(origin);
        }
        // The dates are always set. fastjson getLongValue yields 0 for a missing key, so an absent
        // date is sent as 0 rather than left unset.
        tdSearch.setStartDate(search.getLongValue("startDate"));
        tdSearch.setEndDate(search.getLongValue("endDate"));
        return tdSearch;
    }

    private TalkingDataShoppingCart getTalkingDataShoppingCart(JSONObject shoppingCart) {
        TalkingDataShoppingCart tdShoppingCart = TalkingDataShoppingCart.createShoppingCart();
        // A missing items array yields an empty cart rather than an error.
        JSONArray items = shoppingCart.getJSONArray("items");
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                // An item's string fields are null when missing, and unitPrice and amount read as
                // 0. For example, {"itemId":"x","unitPrice":500} adds item x at 500 with amount 0.
                tdShoppingCart.addItem(item.getString("itemId"), item.getString("category"), item.getString("name"), item.getIntValue("unitPrice"), item.getIntValue("amount"));
            }
        }
        return tdShoppingCart;
    }

    /**
     * Unlike the cart helper, the order has a header: orderId, total and currencyType are read
     * before creation, with total defaulting to 0 when missing.
     */
    private TalkingDataOrder getTalkingDataOrder(JSONObject currentOrder) {
        String orderId = currentOrder.getString("orderId");
        int total = currentOrder.getIntValue("total");
        String currencyType = currentOrder.getString("currencyType");
        JSONArray items = currentOrder.getJSONArray("items");
        TalkingDataOrder tdOrder = TalkingDataOrder.createOrder(orderId, total, currencyType);
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                // Items are added after creation using the same per-item reads as the cart helper.
                // total is not recomputed from them, so script must keep it consistent with the
                // items.
                tdOrder.addItem(item.getString("itemId"), item.getString("category"), item.getString("name"), item.getIntValue("unitPrice"), item.getIntValue("amount"));
            }
        }
        return tdOrder;
    }

    /**
     * Optional string fields are set only when non-empty.
     */
    private TalkingDataTransaction getTalkingDataTransaction(JSONObject transaction) {
        TalkingDataTransaction tdTransaction = TalkingDataTransaction.createTransaction();
        String transactionId = transaction.getString("transactionId");
        if (!isEmpty(transactionId)) {
            tdTransaction.setTransactionId(transactionId);
        }
        String category = transaction.getString("category");
        if (!isEmpty(category)) {
            tdTransaction.setCategory(category);
        }
        String content = transaction.getString("content");
        if (!isEmpty(content)) {
            tdTransaction.setContent(content);
        }
        // amount, startDate and endDate are always set, each defaulting to 0 when its key is
        // missing.
        tdTransaction.setAmount(transaction.getIntValue("amount"));
        String personA = transaction.getString("personA");
        if (!isEmpty(personA)) {
            tdTransaction.setPersonA(personA);
        }
        String personB = transaction.getString("personB");
        if (!isEmpty(personB)) {
            tdTransaction.setPersonB(personB);
        }
        String currencyType = transaction.getString("currencyType");
        if (!isEmpty(currencyType)) {
            tdTransaction.setCurrencyType(currencyType);
        }
        tdTransaction.setStartDate(transaction.getLongValue("startDate"));
        tdTransaction.setEndDate(transaction.getLongValue("endDate"));
        return tdTransaction;
    }
}
