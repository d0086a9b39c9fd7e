/*
 * Checks the NATIVE_IAB_CB answers of XinxinPayUtil.Pay against a channel SDK that answers at
 * once. Unpaid gives 402, paid gives 200 with the order's details, an uninitialized SDK gives 401,
 * and a failure counts only for the latest order.
 */
package payutil;

import static org.junit.Assert.assertEquals;

import fly.fish.aidl.OutFace;

import org.cocos2dx.javascript.TestGame;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdkutil.XinxinUtil;

@RunWith(RobolectricTestRunner.class)
public class XinxinPayUtilTest {
    private static final String IAB = "NATIVE_IAB_CB";

    @Before
    public void start() throws Exception {
        TestGame.start();
    }

    @Test
    public void unpaidAnswerGives402() throws Exception {
        XinxinPayUtil.Pay("order1", "url", "6", "gems", "cb");
        assertEquals("{\"code\":402}", TestGame.last(IAB).toString());
    }

    @Test
    public void paidAnswerGives200WithTheOrder() throws Exception {
        OutFace.setPaid(true);
        // The expected values show Pay's arguments as order id, URL, sum, description and callback
        // data; chargetype is whatever the SDK reports.
        XinxinPayUtil.Pay("order2", "url", "6", "gems", "cb");

        JSONObject result = TestGame.last(IAB);
        assertEquals(200, result.getInt("code"));
        assertEquals("gems", result.getString("desc"));
        assertEquals("6", result.getString("sum"));
        assertEquals("stub", result.getString("chargetype"));
        assertEquals("order2", result.getString("customorderid"));
        assertEquals("cb", result.getString("callBackData"));
    }

    @Test
    public void beforeInitPayGives401() throws Exception {
        XinxinUtil.getInstance().isInit = false;
        XinxinPayUtil.Pay("order3", "url", "6", "gems", "cb");
        assertEquals(401, TestGame.last(IAB).getInt("code"));
    }

    @Test
    public void failureOfAnOlderOrderIsDropped() throws Exception {
        XinxinPayUtil.Pay("old", "url", "6", "gems", "cb");
        XinxinPayUtil.Pay("new", "url", "6", "gems", "cb");
        // Each Pay is answered unpaid at once, so two events already exist here and before is 2.
        int before = TestGame.events(IAB).size();

        // Status "1" for the superseded order must emit nothing, while the same status for the
        // current order gives 500.
        XinxinUtil.getInstance().outface.listener.payback("gems", "1", "6", "stub", "old", "cb");
        assertEquals(before, TestGame.events(IAB).size());

        XinxinUtil.getInstance().outface.listener.payback("gems", "1", "6", "stub", "new", "cb");
        assertEquals(500, TestGame.last(IAB).getInt("code"));
    }
}
