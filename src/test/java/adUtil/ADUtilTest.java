/*
 * Fires each rewarded-video callback of ADUtil once and checks what reached the game's JS: the
 * availability flag, two results in call order, and the five ad moments in call order.
 */
package adUtil;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.TestGame;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ADUtilTest {

    @Test
    public void rewardedVideoCallbacksReachJs() throws Exception {
        TestGame.start();
        ADUtil ad = ADUtil.getInstance();
        ad.OnRewardedVideoAvailableChange(true);
        ad.OnRewardedVideoAdRewarded();
        ad.OnRewardedVideoAdShowFailed(3, "no fill");
        ad.OnRewardedVideoAdOpened();
        ad.OnRewardedVideoAdClosed();
        ad.OnRewardedVideoAdStarted();
        ad.OnRewardedVideoAdEnded();
        ad.OnRewardedVideoAdClicked();

        assertEquals(true, TestGame.last("NATIVE_RV_AVAILABLE_CB").getBoolean("available"));
        List<JSONObject> results = TestGame.events("NATIVE_RV_RESULT_CB");
        // A reward yields code 200 with an empty message, and a failed show keeps its own code and
        // text; comparing exact strings also pins the key order.
        assertEquals("{\"code\":200,\"message\":\"\"}", results.get(0).toString());
        assertEquals("{\"code\":3,\"message\":\"no fill\"}", results.get(1).toString());
        List<String> moments = new ArrayList<>();
        for (JSONObject event : TestGame.events("NATIVE_RV_EVENT_CB")) {
            moments.add(event.getString("event"));
        }
        assertEquals(List.of("opened", "closed", "started", "ended", "clicked"), moments);
    }
}
