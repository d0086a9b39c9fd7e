/*
 * Starts AppActivity from a known state and reads back the JS events and log lines it produced,
 * all taken from Robolectric's captured Android log.
 */
package org.cocos2dx.javascript;

import fenlavel.UMengUtil;
import fly.fish.aidl.OutFace;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import sdkutil.XinxinUtil;

/** Starts the game afresh and reads what reached its JS. */
public final class TestGame {

    /** Singletons outlive a test in the sandbox, so the stateful ones are dropped first. */
    public static ActivityController<AppActivity> start() throws Exception {
        // Each class must declare a static field named instance; otherwise getDeclaredField throws
        // and every test that starts the game fails.
        for (Class<?> type : new Class<?>[] {XinxinUtil.class, UMengUtil.class}) {
            java.lang.reflect.Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Resets the paid flag, which XinxinPayUtilTest sets, so a fresh game answers payments as
        // unpaid.
        OutFace.setPaid(false);
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** The data of each JS event of that name, in order. */
    public static List<JSONObject> events(String event) throws Exception {
        String prefix = "cc.game.emit(" + JSONObject.quote(event) + ", ";
        List<JSONObject> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            if (item.msg.startsWith(prefix)) {
                // After the prefix comes the data as a quoted JS string, e.g. "{\"code\":402}");
                // nextValue reads only that string and drops the closing ");". The unquoted text
                // is then parsed as an object.
                found.add(new JSONObject((String) new JSONTokener(item.msg.substring(prefix.length())).nextValue()));
            }
        }
        return found;
    }

    public static JSONObject last(String event) throws Exception {
        List<JSONObject> found = events(event);
        // A missing event gives null, so a following getInt fails with a NullPointerException
        // rather than an assertion message.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
