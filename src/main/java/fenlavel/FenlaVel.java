/*
 * Gives the game static entry points for tracking SDKs. Lifecycle and page hooks go to the
 * UMengUtil singleton, which ignores them until it has been enabled. enabledTrackingSDK switches
 * on an SDK name and returns 1 or 0. The reward-ad hooks are empty.
 */
package fenlavel;

import android.content.Context;
import android.util.Log;

import org.cocos2dx.javascript.AppActivity;

/**
 * Static entry point for the tracking SDKs. The lifecycle and page hooks are handed on to UMengUtil.
 */
public class FenlaVel {

    public static void OnCreate(Context context) { UMengUtil.getInstance().onCreate(context); }
    public static void OnPause(Context context) { UMengUtil.getInstance().onPause(context); }
    public static void OnResume(Context context) { UMengUtil.getInstance().onResume(context); }
    public static void OnDestroy() { UMengUtil.getInstance().onDestroy(); }

    public static void OnLoadRewardAd(Context context) { }
    public static void OnCloseRewardAd(Context context, boolean isSucc, String positionName) { }

    public static void OnPageStart(String pageName) { UMengUtil.getInstance().onPageStart(pageName); }
    public static void OnPageEnd(String pageName) { UMengUtil.getInstance().onPageEnd(pageName); }

    /**
     * "Umeng" returns 1 only if UMengUtil.tryEnabled succeeds, which needs OnCreate to have read
     * valid metadata first. "Xinxin" mirrors XinxinUtil's init state, "Joyluck" always gives 1,
     * and any other name gives 0. The per-case logs run before flag is assigned, so they print 0;
     * the final log shows the real result.
     */
    public static int enabledTrackingSDK(String name) {
        int flag = 0;
        Context context = AppActivity.getContext();
        // A null name makes this String switch throw NullPointerException.
        switch (name) {
            case  "Umeng" :
            Log.d("Umeng ", "enabledTrackingUMENG " + name + " " + flag);
            flag = UMengUtil.getInstance().tryEnabled(context) ? 1 : 0;
            break;
            case  "Joyluck" :
                Log.d("Joyluck ", "enabledTrackingUMENG " + name + " " + flag);
                flag = 1;
                break;
            case  "Xinxin" :
                Log.d("Xinxin ", "enabledTrackingUMENG " + name + " " + flag);
                flag = XinxinDTUtil.getInstance().tryEnabled(context) ? 1 : 0;
                break;
            default:
                break;
        }
        Log.d("FenlaVel ", "enabledTrackingSDK " + name + " " + flag);
        return flag;
    }
}
