/*
 * Checks the FenlaVel tracking switch: which tracker names it accepts, and that UMeng hears
 * events, page hooks and lifecycle calls only once "Umeng" tracking is on. It reads what the UMeng
 * classes log along the way.
 */
package fenlavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.TestGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import sdkutil.XinxinUtil;

@RunWith(RobolectricTestRunner.class)
public class FenlaVelTest {

    @Test
    public void enabledTrackingSdkAnswersPerName() throws Exception {
        TestGame.start();
        assertEquals(1, FenlaVel.enabledTrackingSDK("Umeng"));
        // UMConfigure logs its init arguments, so this pins the app key, channel and phone device
        // type used when UMeng tracking starts.
        assertTrue(TestGame.logs("UMConfigure").contains("init appkey=YOUR_UMENG_APPKEY channel=xinxin deviceType=1"));
        assertEquals(1, FenlaVel.enabledTrackingSDK("Joyluck"));
        assertEquals(1, FenlaVel.enabledTrackingSDK("Xinxin"));
        assertEquals(0, FenlaVel.enabledTrackingSDK("Other"));

        // Xinxin tracking answers 1 only while the channel SDK reports itself initialized;
        // clearing isInit alone turns the answer to 0.
        XinxinUtil.getInstance().isInit = false;
        assertEquals(0, FenlaVel.enabledTrackingSDK("Xinxin"));
    }

    @Test
    public void eventsReachUMengOnlyOnceTrackingIsOn() throws Exception {
        TestGame.start();
        UMengUtil.trackingEvent("before");
        FenlaVel.enabledTrackingSDK("Umeng");
        UMengUtil.trackingEvent("");
        UMengUtil.trackingEvent("level_up");

        // "before" came ahead of enabling and the empty name is dropped, so only one onEvent line
        // is left.
        assertEquals(List.of("onEvent level_up"), onEvents());
    }

    @Test
    public void pageAndLifecycleHooksReachUMeng() throws Exception {
        ActivityController<AppActivity> controller = TestGame.start();
        controller.pause();
        FenlaVel.OnPageStart("menu");
        List<String> beforeTracking = TestGame.logs("UMGameAgent");

        FenlaVel.enabledTrackingSDK("Umeng");
        FenlaVel.OnPageStart("menu");
        FenlaVel.OnPageEnd("menu");
        controller.resume().pause().stop().destroy();

        // Neither the page start nor the pause before enabling may log anything. Afterwards
        // containsAll is used, so other agent lines may appear around the expected ones.
        assertEquals(List.of(), beforeTracking);
        assertTrue(TestGame.logs("UMGameAgent").containsAll(List.of(
                "onPageStart menu", "onPageEnd menu", "onResume", "onPause", "onProfileSignOff")));
    }

    private static List<String> onEvents() {
        List<String> events = new java.util.ArrayList<>();
        for (String message : TestGame.logs("UMGameAgent")) {
            if (message.startsWith("onEvent")) {
                events.add(message);
            }
        }
        return events;
    }
}
