/*
 * Fans each Activity lifecycle event out to the SDK singletons in a fixed order per event.
 * onCreate starts XinxinUtil before ADUtil and FenlaVel, while onStop runs ADUtil before
 * XinxinUtil. Back-press, new-intent and activity-result events reach XinxinUtil only. Login and
 * account queries are asynchronous: XinxinUtil invokes the anonymous listener, which routes back
 * through the singleton to the matching result method and on to JSBridge. Window focus,
 * configuration and permission events are accepted but do nothing.
 */
package sdkutil;

import adUtil.ADUtil;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import androidx.annotation.NonNull;

import fenlavel.FenlaVel;

import game.JSBridge;

import java.util.Map;

/**
 * Forwards Activity lifecycle callbacks to XinxinUtil, ADUtil and FenlaVel, and relays login
 * and account results to JSBridge.
 */
public class SDKUtil {
    private static SDKUtil instance;
    private static String Tag = "SDKUtil";

    public static synchronized SDKUtil getInstance(){
        if (null == instance) {
            instance = new SDKUtil();
        }

        return instance;
    }

    private SDKUtil() {
    }

    /**
     * XinxinUtil reads its keys and creates its SDK handle here, so this must run before any other
     * XinxinUtil hook; those later hooks dereference that handle.
     */
    public void onCreate(Context context){
        XinxinUtil.getInstance().onCreate(context);
        ADUtil.getInstance().OnCreate(context);
        FenlaVel.OnCreate(context);
    }

    public void onStart(Context context){
        XinxinUtil.getInstance().onStart(context);
    }

    public void onResume(Context context){
        XinxinUtil.getInstance().onResume(context);
        FenlaVel.OnResume(context);
        ADUtil.getInstance().OnResume(context);
    }

    public void onWindowFocusChanged(boolean hasFocus){
    }

    public void onPause(Context context){
        XinxinUtil.getInstance().onPause(context);
        FenlaVel.OnPause(context);
        ADUtil.getInstance().OnPause(context);
    }

    public void onStop(Context context){
        ADUtil.getInstance().OnStop(context);
        XinxinUtil.getInstance().onStop(context);
    }

    public void onRestart(Context context){
        XinxinUtil.getInstance().onRestart(context);
        ADUtil.getInstance().OnRestart(context);
    }

    public void onDestroy(Context context){
        XinxinUtil.getInstance().onDestroy(context);
        ADUtil.getInstance().OnDestroy(context);
        // FenlaVel's destroy hook takes no context, unlike the other two.
        FenlaVel.OnDestroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        XinxinUtil.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent){
        XinxinUtil.getInstance().onNewIntent(intent);
    }

    /**
     * Back presses are handled wholly by XinxinUtil, which either shows its own exit dialog or
     * hands off to the SDK's quit flow.
     */
    public void onBackPressed(){
        XinxinUtil.getInstance().onBackPressed();
    }

    public void onConfigurationChanged(Configuration newConfig){
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
    }

    public void Login(String... params){
        Log.d(Tag,"Login");
        // The listener may fire well after Login returns, once the SDK's login callback arrives.
        // An uninitialized SDK answers synchronously with 401.
        XinxinUtil.getInstance().Login(new SDKResultListener() {
            @Override
            public void OnResult(int code, Map<String, Object> data) {
                SDKUtil.getInstance().OnLoginResult(code,data);
            }
        });
    }

    public void OnLoginResult(int code,Map<String,Object> data){
        Log.d(Tag,"OnLoginResult :" + code);
        JSBridge.OnSDKLoginResult(code,data);
    }

    public void GetAccountInfo(String...params){
        Log.d(Tag,"GetAccountInfo");
        // Unlike login, XinxinUtil answers this synchronously. It uses the session cached at the
        // last successful login and replies with 401, 1001 or 200.
        XinxinUtil.getInstance().GetAccountInfo(new SDKResultListener() {
            @Override
            public void OnResult(int code, Map<String, Object> data) {
                SDKUtil.getInstance().GetAccountInfoResult(code,data);
            }
        });
    }

    public void GetAccountInfoResult(int code,Map<String,Object> data){
        Log.d(Tag,"GetAccountInfoResult :" + code);
        JSBridge.OnSDKAccountInfoResult(code,data);
    }
}
