/*
 * Checks SDKUtil's login and account-info answers to the game's JS, and XinxinDTUtil's player-info
 * call, against a channel SDK whose login signs in a new session at once. The codes seen are 200
 * for success, 500 and 402 for failed logins, 1001 for account info before any login, and 401 for
 * both calls while the SDK is not initialized.
 */
package sdkutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import fenlavel.XinxinDTUtil;

import org.cocos2dx.javascript.TestGame;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKUtilTest {
    private static final String LOGIN = "NATIVE_SDK_LOGIN_CB";
    private static final String ACCOUNT = "NATIVE_SDK_ACCOUNT_INFO_CB";

    @Before
    public void start() throws Exception {
        TestGame.start();
    }

    @Test
    public void loginReachesJsWithTokenAndId() throws Exception {
        SDKUtil.getInstance().Login();

        JSONObject result = TestGame.last(LOGIN);
        assertEquals(200, result.getInt("code"));
        assertFalse(result.getString("token").isEmpty());
        assertFalse(result.getString("id").isEmpty());
    }

    @Test
    public void failedLoginsGive500And402() throws Exception {
        SDKUtil.getInstance().Login();
        // Calling the SDK's stored listener directly fakes a login answer; status "1" is expected
        // to give 500 and status "2" to give 402.
        XinxinUtil.getInstance().outface.listener.loginback("", "", "1", "");
        assertEquals(500, TestGame.last(LOGIN).getInt("code"));
        XinxinUtil.getInstance().outface.listener.loginback("", "", "2", "");
        assertEquals(402, TestGame.last(LOGIN).getInt("code"));
    }

    @Test
    public void accountInfoGivesTheLoggedInSession() throws Exception {
        SDKUtil.getInstance().GetAccountInfo();
        assertEquals(1001, TestGame.last(ACCOUNT).getInt("code"));

        SDKUtil.getInstance().Login();
        JSONObject login = TestGame.last(LOGIN);
        // Account info must hand back the token and id of the last successful login, so the
        // session is kept between the two calls.
        SDKUtil.getInstance().GetAccountInfo();

        JSONObject account = TestGame.last(ACCOUNT);
        assertEquals(200, account.getInt("code"));
        assertEquals(login.getString("token"), account.getString("token"));
        assertEquals(login.getString("id"), account.getString("id"));
    }

    @Test
    public void beforeInitLoginAndAccountInfoGive401() throws Exception {
        XinxinUtil.getInstance().isInit = false;
        SDKUtil.getInstance().Login();
        SDKUtil.getInstance().GetAccountInfo();

        assertEquals(401, TestGame.last(LOGIN).getInt("code"));
        assertEquals(401, TestGame.last(ACCOUNT).getInt("code"));
    }

    @Test
    public void playerInfoReachesTheSdkOnlyAfterInit() throws Exception {
        XinxinUtil.getInstance().isInit = false;
        XinxinDTUtil.getInstance().TracePlayerInfo("before");
        XinxinUtil.getInstance().isInit = true;
        XinxinDTUtil.getInstance().TracePlayerInfo("after");

        // The list is exact, so the call made while isInit was false must not reach the SDK at
        // all, and no other OutFace line may be logged.
        assertEquals(java.util.List.of("outInGame: after"), TestGame.logs("OutFace"));
    }
}
