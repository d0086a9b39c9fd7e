/*
 * Stand-in for the channel's SDK (sign-in and billing), which no registry serves. It answers at
 * once, on the caller's thread: launch and init succeed, login signs in a new session, and pay
 * answers unpaid unless a test has called setPaid(true). Lifecycle hooks do nothing.
 */
package fly.fish.aidl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import java.util.UUID;

public class OutFace {
    private static final String TAG = "OutFace";
    private static OutFace instance;
    private static boolean paid = false;

    /** The game's listener, kept by callBack; every answer goes through it. */
    public FlyFishSDK listener;
    private int accounts = 0;

    public interface FlyFishSDK {
        void initback(String status) throws RemoteException;

        void loginback(String sessionID, String accountID, String status, String otherData) throws RemoteException;

        void payback(String desc, String status, String sum, String chargeType, String customorderid, String callBackData) throws RemoteException;

        void queryback(String desc, String status, String chargeType, String customorderid) throws RemoteException;
    }

    protected OutFace() {
    }

    public static synchronized OutFace getInstance(Context context) {
        if (instance == null) {
            instance = new OutFace();
        }
        return instance;
    }

    /** For tests only: makes the next payments answer paid ("0") or unpaid ("2"). */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void setDebug(boolean debug) {
    }

    public void callBack(FlyFishSDK sdk, String gameKey) {
        listener = sdk;
    }

    public void outInitLaunch(Activity activity, boolean landscape, CallBackListener callBackListener) {
        callBackListener.callback(0, false);
    }

    public void init(String cpid, String gameid, String gameKey, String gamename) {
        try {
            listener.initback("0");
        } catch (RemoteException e) {
            Log.e(TAG, "initback", e);
        }
    }

    public void login(Activity activity, String params, String gameKey) {
        try {
            listener.loginback(UUID.randomUUID().toString(), "account" + (++accounts), "0", "");
        } catch (RemoteException e) {
            Log.e(TAG, "loginback", e);
        }
    }

    public void pay(Activity activity, String customorderid, String url, String sum, String desc, String callBackData, String gameKey) {
        try {
            listener.payback(desc, paid ? "0" : "2", sum, "stub", customorderid, callBackData);
        } catch (RemoteException e) {
            Log.e(TAG, "payback", e);
        }
    }

    public void outInGame(String info) {
        Log.d(TAG, "outInGame: " + info);
    }

    public void outOnCreate(Activity activity) {
    }

    public void outOnStart(Activity activity) {
    }

    public void outOnResume(Activity activity) {
    }

    public void outOnPause(Activity activity) {
    }

    public void outOnStop(Activity activity) {
    }

    public void outDestroy(Activity activity) {
    }

    public void outActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void outNewIntent(Activity activity, Intent intent) {
    }

    public void outQuit(Activity activity) {
    }
}
