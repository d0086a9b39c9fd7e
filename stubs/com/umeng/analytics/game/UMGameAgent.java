/*
 * Stand-in for UMeng's game analytics, which no registry serves. Nothing is sent: each call logs
 * what it is given.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

public class UMGameAgent {
    public static final String TAG = "UMGameAgent";

    public static void init(Context context) {
        Log.d(TAG, "init");
    }

    public static void setPageCollectionMode(MobclickAgent.PageMode mode) {
        Log.d(TAG, "setPageCollectionMode " + mode);
    }

    public static void onProfileSignOff() {
        Log.d(TAG, "onProfileSignOff");
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause");
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume");
    }

    public static void onPageStart(String pageName) {
        Log.d(TAG, "onPageStart " + pageName);
    }

    public static void onPageEnd(String pageName) {
        Log.d(TAG, "onPageEnd " + pageName);
    }

    /**
     * Only the id is logged and the context is ignored here, whereas UMeng's agent records the
     * event.
     */
    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "onEvent " + eventId);
    }
}
