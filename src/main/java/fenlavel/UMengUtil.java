/*
 * Wraps the UMeng game analytics SDK in a two-step start. onCreate reads appkey, channel and push
 * secret from metadata and marks the helper inited only when appkey and channel are non-empty.
 * tryEnabled then initializes the SDK and sets isEnabled. Every lifecycle, page and event method
 * checks isEnabled, so they do nothing until both steps have succeeded in that order.
 */
package fenlavel;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import metadata.MetadataUtil;

public class UMengUtil {
    private static UMengUtil instance;
    private static String TAG = "UMengUtil";
    private String appkey = "";
    private String channel = "";
    private String pushsecret = "";
    private boolean isDebug = false;
    private boolean isInited = false;
    private boolean isEnabled = false;
    private Context context;

    private UMengUtil() {}

    public static synchronized UMengUtil getInstance() {
        if(instance == null) {
            instance = new UMengUtil();
        }
        return instance;
    }

    /**
     * Only appkey and channel are required; pushsecret may be empty or null and is passed to the
     * SDK as is.
     */
    private boolean readMetadata(){
        appkey = MetadataUtil.getString("umeng_appkey");
        channel = MetadataUtil.getString("umeng_channel");
        pushsecret = MetadataUtil.getString("umeng_pushsecret");
        Log.d(TAG, "appkey: " + appkey);
        Log.d(TAG, "channel: " + channel);
        if(isEmpty(appkey) || isEmpty(channel)) {
            return false;
        }
        return true;
    }

    public void onCreate(Context context) {
        Log.d(TAG, "onCreate is Inited = " + isInited);
        // A successful read is kept, but a failed read leaves isInited false, so a later onCreate
        // tries again.
        if(isInited) {return;}
        isInited = readMetadata();
        Log.d(TAG, "is Inited = " + isInited);
    }

    /**
     * If not inited, returns the existing isEnabled, which stays false unless an earlier call
     * succeeded. Each call made while inited runs the SDK setup again.
     */
    public boolean tryEnabled(Context context) {
        Log.d(TAG, "tryEnabled: " + isInited);
        if (isInited) {
            UMConfigure.init(context, appkey, channel, UMConfigure.DEVICE_TYPE_PHONE, pushsecret);
            // isDebug never changes in this class, so encryption stays on and SDK logging stays
            // off.
            UMConfigure.setEncryptEnabled(!isDebug);
            UMConfigure.setLogEnabled(isDebug);
            UMGameAgent.init(context);
            UMGameAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            // Stored for trackingEventI, which has no context parameter of its own.
            this.context = context;
            isEnabled = true;
        }
        return isEnabled;
    }
    public void onDestroy() {
        if(getIsEnabled()) {
            // Signs the profile off only when enabled, matching the guard used by the other hooks.
            UMGameAgent.onProfileSignOff();
        }
    }
    public void onPause(Context context) {
        if(getIsEnabled()) {
            UMGameAgent.onPause(context);
        }
    }
    public void onResume(Context context) {
        if(getIsEnabled()) {
            UMGameAgent.onResume(context);
        }
    }
    public void onPageStart(String pageName) {
        if(getIsEnabled()) {
            UMGameAgent.onPageStart(pageName);
        }
    }
    public void onPageEnd(String pageName) {
        if(getIsEnabled()) {
            UMGameAgent.onPageEnd(pageName);
        }
    }
    public boolean getIsEnabled() {
        return this.isEnabled;
    }

    /**
     * Static shortcut so callers need not fetch the singleton themselves.
     */
    public static void trackingEvent(String eventName) {
        getInstance().trackingEventI(eventName);
    }
    public void trackingEventI(String eventName) {
        // Drops events sent before enabling, and events whose name is null or empty.
        if(!getIsEnabled() || isEmpty(eventName)) { return; }
        Log.d(TAG, "trackingEvent is " + eventName);
        UMGameAgent.onEvent(context, eventName);
    }

    private boolean isEmpty(@Nullable String str) {
        if (str == null || str.isEmpty()) {
            return true;
        }
        return false;
    }
}
