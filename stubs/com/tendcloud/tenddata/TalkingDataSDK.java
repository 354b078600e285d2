// Stand-in for the TalkingData analytics SDK, which no registry serves (nor its server):
// each call writes one line to android.util.Log under the tag "TalkingData", and nothing is sent.
package com.tendcloud.tenddata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

public class TalkingDataSDK {
    private static final String TAG = "TalkingData";
    private static boolean verboseLogDisabled;

    private static void log(String method, Object... args) {
        if (!verboseLogDisabled) {
            Log.i(TAG, method + " " + Arrays.toString(args));
        }
    }

    /**
     * This stub ignores the context and sets nothing up, whereas TalkingData's initSDK initializes
     * the SDK with these ids.
     */
    public static void initSDK(Context context, String appId, String appKey, String channelId) {
        log("initSDK", appId, appKey, channelId);
    }

    public static void startA(Context context) {
        log("startA");
    }

    public static void setConfig(TalkingDataSDKConfig config) {
        log("setConfig", config);
    }

    /** A random id made once and kept in the app's SharedPreferences. */
    public static String getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String deviceId = preferences.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString("deviceId", deviceId).apply();
        }
        log("getDeviceId", deviceId);
        return deviceId;
    }

    /** No phone maker's OAID service here: there is no OAID. */
    public static String getOAID(Context context) {
        log("getOAID", (Object) null);
        return null;
    }

    public static void setVerboseLogDisable() {
        log("setVerboseLogDisable");
        verboseLogDisabled = true;
    }

    public static void onPageBegin(Context context, String pageName) {
        log("onPageBegin", pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        log("onPageEnd", pageName);
    }

    public static void onReceiveDeepLink(String deepLink) {
        log("onReceiveDeepLink", deepLink);
    }

    public static void onRegister(String accountId, TalkingDataProfile profile, String invitationCode, Map<String, Object> extras) {
        log("onRegister", accountId, profile, invitationCode, extras);
    }

    public static void onLogin(String accountId, TalkingDataProfile profile, Map<String, Object> extras) {
        log("onLogin", accountId, profile, extras);
    }

    public static void onProfileUpdate(TalkingDataProfile profile) {
        log("onProfileUpdate", profile);
    }

    public static void onCreateCard(String pageName, String cardId, String cardName) {
        log("onCreateCard", pageName, cardId, cardName);
    }

    public static void onFavorite(String accountId, String favoriteIdOrName, Map<String, Object> extras) {
        log("onFavorite", accountId, favoriteIdOrName, extras);
    }

    public static void onShare(String accountId, String shareIdOrName, Map<String, Object> extras) {
        log("onShare", accountId, shareIdOrName, extras);
    }

    public static void onPunch(String accountId, String punchIdOrName) {
        log("onPunch", accountId, punchIdOrName);
    }

    public static void onSearch(TalkingDataSearch search) {
        log("onSearch", search);
    }

    public static void onContact(String accountId, String contactIdOrName) {
        log("onContact", accountId, contactIdOrName);
    }

    public static void onPay(String orderId, String product, int totalAmount, String currencyType, String payType, String paymentId, int paymentType) {
        log("onPay", orderId, product, totalAmount, currencyType, payType, paymentId, paymentType);
    }

    public static void onChargeBack(String orderId, String reason, String payType, String paymentId) {
        log("onChargeBack", orderId, reason, payType, paymentId);
    }

    public static void onReservation(String accountId, String orderId, String product, int totalAmount, String currencyType) {
        log("onReservation", accountId, orderId, product, totalAmount, currencyType);
    }

    public static void onBooking(String accountId, String orderId, String item, int totalAmount, String currencyType) {
        log("onBooking", accountId, orderId, item, totalAmount, currencyType);
    }

    public static void onViewItem(String itemId, String category, String name, int unitPrice, Map<String, Object> extras) {
        log("onViewItem", itemId, category, name, unitPrice, extras);
    }

    public static void onAddItemToShoppingCart(String itemId, String category, String name, int unitPrice, int amount, Map<String, Object> extras) {
        log("onAddItemToShoppingCart", itemId, category, name, unitPrice, amount, extras);
    }

    public static void onViewShoppingCart(TalkingDataShoppingCart shoppingCart) {
        log("onViewShoppingCart", shoppingCart);
    }

    public static void onPlaceOrder(TalkingDataOrder order, String paymentType, Map<String, Object> extras) {
        log("onPlaceOrder", order, paymentType, extras);
    }

    public static void onOrderPaySucc(TalkingDataOrder order, String paymentType, String currencyType) {
        log("onOrderPaySucc", order, paymentType, currencyType);
    }

    public static void onCancelOrder(TalkingDataOrder order) {
        log("onCancelOrder", order);
    }

    public static void onCredit(String creditName, int changeAmount, String creditNumber) {
        log("onCredit", creditName, changeAmount, creditNumber);
    }

    public static void onTransaction(String accountId, TalkingDataTransaction transaction) {
        log("onTransaction", accountId, transaction);
    }

    public static void onCreateRole(String roleName) {
        log("onCreateRole", roleName);
    }

    public static void onLevelPass(String accountId, String levelName) {
        log("onLevelPass", accountId, levelName);
    }

    public static void onGuideFinished(String accountId, String guideName) {
        log("onGuideFinished", accountId, guideName);
    }

    public static void onLearn(String accountId, String courseId, long duration, int progress) {
        log("onLearn", accountId, courseId, duration, progress);
    }

    public static void onPreviewFinished(String accountId, String previewFinished) {
        log("onPreviewFinished", accountId, previewFinished);
    }

    public static void onRead(String accountId, String bookName, long duration, int progress) {
        log("onRead", accountId, bookName, duration, progress);
    }

    public static void onFreeFinished(String accountId, String freeName) {
        log("onFreeFinished", accountId, freeName);
    }

    public static void onAchievementUnlock(String accountId, String achievementName) {
        log("onAchievementUnlock", accountId, achievementName);
    }

    public static void onBrowse(String accountId, String contentName, long duration, int progress) {
        log("onBrowse", accountId, contentName, duration, progress);
    }

    public static void onTrialFinished(String accountId, String trialName) {
        log("onTrialFinished", accountId, trialName);
    }

    public static void onEvent(Context context, String eventId, Map<String, Object> eventParams, Map<String, Object> additionalParams) {
        log("onEvent", eventId, eventParams, additionalParams);
    }

    public static void setGlobalKV(String key, Object value) {
        log("setGlobalKV", key, value);
    }

    public static void removeGlobalKV(String key) {
        log("removeGlobalKV", key);
    }
}
