/*
 * Turns SDK and rewarded-video callbacks into calls to cc.game.emit. Each public method gathers
 * its values into a map, emit turns that map into JSON text, and EventDispatcher quotes that text
 * as a JS string and evaluates the call on the engine's GL thread. The JS side therefore receives
 * a string it must parse, not an object.
 */
package game;

import eventdispatcher.EventDispatcher;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Hands SDK and ad results to the game's JS, each as one event with its values as JSON.
 */
public class JSBridge {

    public static void OnSDKLoginResult(int code, Map<String, Object> data) {
        emit("NATIVE_SDK_LOGIN_CB", data);
    }

    public static void OnSDKAccountInfoResult(int code, Map<String, Object> data) {
        emit("NATIVE_SDK_ACCOUNT_INFO_CB", data);
    }

    public static void OnRewardedVideoAvailableChange(boolean available) {
        Map<String, Object> data = new HashMap<>();
        data.put("available", available);
        emit("NATIVE_RV_AVAILABLE_CB", data);
    }

    public static void OnRewardedVideoResult(int code, String message) {
        Map<String, Object> data = new HashMap<>();
        // For OnRewardedVideoResult(3, "no fill"), the JS receives NATIVE_RV_RESULT_CB carrying
        // code 3 and message "no fill".
        data.put("code", code);
        data.put("message", message);
        emit("NATIVE_RV_RESULT_CB", data);
    }

    public static void OnRewardedVideoAdOpened() {
        emitAdEvent("opened");
    }

    public static void OnRewardedVideoAdClosed() {
        emitAdEvent("closed");
    }

    public static void OnRewardedVideoAdStarted() {
        emitAdEvent("started");
    }

    public static void OnRewardedVideoAdEnded() {
        emitAdEvent("ended");
    }

    public static void OnRewardedVideoAdClicked() {
        emitAdEvent("clicked");
    }

    /**
     * The five moments of a rewarded video share one event that names the moment.
     */
    private static void emitAdEvent(String moment) {
        Map<String, Object> data = new HashMap<>();
        data.put("event", moment);
        emit("NATIVE_RV_EVENT_CB", data);
    }

    /**
     * Every event passes through here, so changing how the map is serialized changes the data of
     * all events at once.
     */
    private static void emit(String event, Map<String, Object> data) {
        EventDispatcher.EvalString_EmitJsEvent(event, new JSONObject(data).toString());
    }
}
