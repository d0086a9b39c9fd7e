/*
 * Wraps the OutFace login and payment SDK for one Activity. Init stores the context, registers
 * callbacks with the game key, runs the launch check and then the SDK's init; the SDK answers
 * asynchronously through those callbacks. The isInit flag, set only when the init callback reports
 * "0", gates Login, GetAccountInfo and payment. Login callbacks resolve the listener saved by the
 * most recent Login, and pay failures are matched against the order id saved by the most recent
 * Pay. Lifecycle hooks cast the context to Activity, so the context given to Init must be an
 * Activity.
 */
package sdkutil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Nullable;

import com.galrilio.sketch.R;

import fly.fish.aidl.CallBackListener;
import fly.fish.aidl.OutFace;

import java.util.HashMap;
import java.util.Map;

import payutil.XinxinPayUtil;

public class XinxinUtil {
    private static XinxinUtil instance;
    private String cpid;
    private String gameid;
    private String gameKey;
    private String gamename;

    /**
     * Set from the launch callback. When true, onBackPressed hands off to the SDK's quit flow
     * instead of showing the local confirmation dialog.
     */
    private boolean hasExitBox;
    private final String TAG = "XinxinUtil";
    private Context context;//从init里取的
    public OutFace outface;
    /**
     * Stays false until the init callback reports "0". The codes "1" and "2" leave it false, so
     * Login, GetAccountInfo and XinxinPayUtil.Pay keep answering 401.
     */
    public boolean isInit = false;
    /**
     * Order id of the latest Pay call, compared against failure callbacks so that only failures
     * for that order are reported.
     */
    private String _customorderid = "";
    /**
     * Cached by OnLoginSuccess and served by GetAccountInfo; both stay null until a login
     * succeeds.
     */
    private String sessionID;
    private String accountID;

    private SDKResultListener loginResultListener;

    public static synchronized XinxinUtil getInstance(){
        if (null == instance) {
            instance = new XinxinUtil();
        }
        return instance;
    }

    public XinxinUtil() {

    }

    public void onCreate(Context context){
        Log.d(TAG,"onCreate");
        Init(context);
    }

    public void onStart(Context context){
        Log.d(TAG,"onStart");
        // Casts the context to Activity. The caller must pass an Activity, and Init must already
        // have created outface.
        outface.outOnStart((Activity) context);
    }

    public void onResume(Context context){
        Log.d(TAG,"onResume");
        outface.outOnResume((Activity) context);
    }

    public void onPause(Context context){
        Log.d(TAG,"onPause");
        outface.outOnPause((Activity) context);
    }

    public void onStop(Context context){
        Log.d(TAG,"onStop");
        outface.outOnStop((Activity) context);
    }

    public void onRestart(Context context){
        Log.d(TAG,"onRestart");
        outface.outOnStart((Activity) context);
    }

    public void onDestroy(Context context){
        Log.d(TAG,"onDestroy");
        outface.outDestroy((Activity) context);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        Log.d(TAG,"onActivityResult" );
        // Uses the context saved by Init, since this hook receives none.
        outface.outActivityResult((Activity) context, requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent){
        Log.d(TAG,"onNewIntent" );
        outface.outNewIntent((Activity) context, intent);
    }

    public void onBackPressed(){
        Log.d(TAG,"onBackPressed");

        if (hasExitBox) {
            outface.outQuit((Activity) context);
        }
        else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setTitle(R.string.alert_dialog_title);
            dialog.setMessage(R.string.exit);
            // Confirming quits through the SDK, finishes the Activity and then ends the process
            // with System.exit(0).
            dialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    outface.outQuit((Activity) context);
                    ((Activity) context).finish();
                    System.exit(0);
                }
            });
            dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Returns false if any of the four values is null or empty, which makes Init return before
     * outface is created.
     */
    private boolean readMetadata() {
        cpid = "YOUR_CP_ID";
        gameid = "YOUR_GAME_ID";
        gameKey = "YOUR_GAME_KEY";
        gamename = "kydjz";


        Log.d(TAG, "readMetadata:"+cpid);

        if (isEmpty(cpid) || isEmpty(gameid) || isEmpty(gameKey) || isEmpty(gamename)) {
            return false;
        }

        return true;
    }

    public void Init(Context context){
        if (!readMetadata()) {
            return;
        }

        Log.d(TAG,"Init");

        this.context = context;
        outface = OutFace.getInstance(this.context);
        outface.setDebug(false);

        // Callbacks are registered with the game key before the launch check, whose success path
        // calls init and so leads to initback.
        outface.callBack(new OutFace.FlyFishSDK() {
            @Override
            public void initback(String i) throws RemoteException {
                switch (i) {
                    case "0":
                    {
                        isInit = true;
                        break;
                    }
                    case "1":
                        break;
                    case "2":
                        break;
                }
            }

            @Override
            public void loginback(String sessionID, String accountID,String l,String s) throws RemoteException {
                // Maps the SDK's login status to the saved listener: "0" succeeds with the session
                // and account ids, "1" fails with 500, and "2" fails with 402. Any other value is
                // dropped, and the listener is not called.
                switch (l) {
                    case "0":
                    {
                        OnLoginSuccess(sessionID, accountID,s);
                        break;
                    }
                    case "1":
                    {
                        OnLoginFail(500);
                        break;
                    }
                    case "2":
                    {
                        OnLoginFail(402);
                        break;
                    }
                }
            }

            @Override
            public void payback(String desc, String l, String sum, String chargeType, String customorderid,String callBackData) throws RemoteException {
                Log.d(TAG,"payback: " + desc + "," + l + "," + sum + "," + chargeType + "," + customorderid + "," + callBackData);

                // Success is reported for any order, but failures only when customorderid equals
                // the last Pay's id. After Pay("A", ...), a status "1" for "A" emits 500, while
                // one for "B" is ignored.
                switch (l) {
                    case "0":
                    {
                        XinxinPayUtil.getInstance().OnPaySucc(desc,sum,chargeType,customorderid,callBackData);
                        break;
                    }
                    case "1":
                    {
                        if (_customorderid.equals(customorderid)) {
                            XinxinPayUtil.getInstance().OnPayFail(500);
                        }
                        break;
                    }
                    case "2":
                    {
                        if (_customorderid.equals(customorderid)) {
                            XinxinPayUtil.getInstance().OnPayFail(402);
                        }
                        break;
                    }
                }
            }

            @Override
            public void queryback(String desc, String l, String chargeType, String customorderid) throws RemoteException {

            }


        }, gameKey);

        outface.outInitLaunch((Activity) context, false, new CallBackListener() {
            @Override
            public void callback(int i, boolean b) {
                // Launch result 0 starts SDK init with the four metadata values. Result 1 returns
                // before hasExitBox is set, leaving it unchanged. Any other value only records
                // hasExitBox.
                switch (i) {
                    case 0:
                        outface.init(cpid, gameid, gameKey, gamename);
                        break;
                    case 1:
                        return;
                    default:
                        break;
                }
                hasExitBox = b;

                Log.d(TAG,"outInitLaunch:" + i);
            }
        });

        outface.outOnCreate((Activity) context);
    }

    public void Login(SDKResultListener cb){
        Log.d(TAG,"login");

        Map<String,Object> map = new HashMap<>();

        if (!isInit) {
            map.put("code", 401);
            cb.OnResult(401,map);
            return;
        }

        // Only the latest listener is kept, so any login answer that arrives after a second Login
        // goes to the newer caller.
        loginResultListener = cb;

        outface.login((Activity) context, "", gameKey);
    }

    private void OnLoginSuccess(String sessionid,String accountId,String otherData){
        sessionID = sessionid;
        accountID = accountId;
        Log.d(TAG,"OnLogin:" + 200);

        Map<String,Object> map = new HashMap<>();

        map.put("code", 200);
        map.put("token", sessionid);
        map.put("id", accountId);
        map.put("otherData", otherData);

        // The map repeats the code under "code" and adds token, id and otherData for the script
        // side.
        loginResultListener.OnResult(200,map);
    }

    private void OnLoginFail(int code){
        Log.d(TAG,"OnLogin:" + code);

        Map<String,Object> map = new HashMap<>();
        map.put("code",code);

        loginResultListener.OnResult(code,map);
    }

    public void GetAccountInfo(SDKResultListener cb){
        Log.d(TAG,"GetUserInfo");

        Map<String,Object> map = new HashMap<>();

        if (!isInit) {
            map.put("code", 401);
            cb.OnResult(401,map);
            return;
        }

        // A null id means no login has succeeded yet, which is reported as 1001.
        if (sessionID == null || accountID == null) {
            map.put("code", 1001);
            cb.OnResult(1001,map);
            return;
        }

        Log.d(TAG,"GetUserInfo Succes");

        map.put("code", 200);
        map.put("token", sessionID);
        map.put("id", accountID);

        cb.OnResult(200,map);
    }

    public void Pay(String customorderid, String url, String sum, String desc, String callBackData){
        Log.d(TAG,"Pay customorderid:" + customorderid +
                " url:" + url +
                " sum:" + sum +
                " desc:" + desc +
                " callBackData:" + callBackData
                );

        // Stored before the SDK call so that payback can match asynchronous failure results to
        // this order.
        _customorderid = customorderid;

        XinxinUtil.getInstance().outface.pay((Activity) context, customorderid, url, sum, desc, callBackData, gameKey);
    }

    private boolean isEmpty(@Nullable String s) {
        return s == null || s.isEmpty();
    }
}
