/*
 * Provides a single shared ad facade whose request methods either do nothing or only log, and
 * whose two availability queries return false. The On* callback methods log each ad event and
 * forward it to JSBridge, so the JavaScript layer hears about rewarded-video state changes and
 * results. The lifecycle hooks are empty.
 */
package adUtil;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import game.JSBridge;

public class ADUtil {
    private static ADUtil instance;
    private ADUtil() {}
    /**
     * Lazily builds the one instance on first call; synchronized so two threads calling at once
     * cannot each create their own.
     */
    public static synchronized ADUtil getInstance() {
        if(instance == null) {
            instance = new ADUtil();
        }
        return instance;
    }


    /**
     * Empty, so nothing needs to be set up before the other methods are called.
     */
    public void Init(Activity context) {
    }
    public void PreloadRewardedVideo(String positionName) {
        Log.d("ADUtil", "PreloadRewardedVideo: " + positionName);
    }
    public void ShowRewardedVideo(String positionName) {
        Log.d("ADUtil", "ShowRewardedVideo: " + positionName);
    }
    public void HideBanner() {

    }
	public void ShowBanner(String positionName, int x, int y, int width) {

    }
	public void ShowInterstitial( String positionName) {

    }
	public void HideInterstitial() {

    }
    /**
     * Returns false whatever positionName is, so callers never see a rewarded-video cap.
     */
    public boolean GetRewardedVideoCapped(String positionName) {
        Log.d("ADUtil", "GetRewardedVideoCapped: " + positionName);
        return  false;
    }

    public void OnCreate(Context context) { }
    public void OnStart(Context context) { }
    public void OnResume(Context context) { }
    public void OnPause(Context context) { }
    public void OnStop(Context context) { }
    public void OnRestart(Context context) { }
    public void OnDestroy(Context context) { }

    /**
     * Passes the flag to the JavaScript side unchanged; the log line is the only local effect.
     */
    public void OnRewardedVideoAvailableChange(boolean available) {
        Log.d("ADUtil", "OnRewardedVideoAvailableChange: " + available);
        JSBridge.OnRewardedVideoAvailableChange(available);
    }

    /**
     * Always false here, so code that checks availability before showing a rewarded video will
     * never show one.
     */
    public  boolean GetRewardedVideoAvailable() {
        Log.d("ADUtil", "GetRewardedVideoAvailable");
        return  false;
    }

    /**
     * Reports a reward through the same result channel as show failures, using code 200 with an
     * empty message; the JavaScript side tells a reward from a failure only by this code.
     */
    public  void OnRewardedVideoAdRewarded() {
        Log.d("ADUtil", "OnRewardedVideoAdRewarded");
        JSBridge.OnRewardedVideoResult(200, "");
    }

    /**
     * errorCode and errorMessage go to JavaScript as given, e.g. (3, "no fill") arrives as code 3
     * with that text.
     */
    public  void OnRewardedVideoAdShowFailed(int errorCode, String errorMessage) {
        Log.d("ADUtil", "OnRewardedVideoAdShowFailed:" + errorCode );
        Log.d("ADUtil", "OnRewardedVideoAdShowFailed:" + errorMessage );
        JSBridge.OnRewardedVideoResult(errorCode, errorMessage);
    }

    public  void OnRewardedVideoAdOpened() {
        Log.d("ADUtil", "OnRewardedVideoAdOpened");
        JSBridge.OnRewardedVideoAdOpened();
    }

    public  void OnRewardedVideoAdClosed() {
        Log.d("ADUtil", "OnRewardedVideoAdClosed");
        JSBridge.OnRewardedVideoAdClosed();
    }

    public  void OnRewardedVideoAdStarted() {
        Log.d("ADUtil", "OnRewardedVideoAdStarted");
        JSBridge.OnRewardedVideoAdStarted();
    }

    public  void OnRewardedVideoAdEnded() {
        Log.d("ADUtil", "OnRewardedVideoAdEnded");
        JSBridge.OnRewardedVideoAdEnded();
    }

    public  void OnRewardedVideoAdClicked() {
        Log.d("ADUtil", "OnRewardedVideoAdClicked");
        JSBridge.OnRewardedVideoAdClicked();
    }




}
