/*
 * Bridges in-app payment between the script side and XinxinUtil. Pay checks that the SDK reported
 * a successful init, then either forwards the order or fails at once. The SDK's payment results
 * come back through OnPaySucc and OnPayFail. Both outcomes are serialized to JSON and emitted
 * under the same event name, so listeners tell them apart by the code field.
 */
package payutil;

import android.content.Context;
import android.util.Log;

import eventdispatcher.EventDispatcher;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import sdkutil.XinxinUtil;

public class XinxinPayUtil {
    private static XinxinPayUtil instance;
    public static final String TAG = "XinxinPayUtil";
    private Context context;

    /**
     * Lazily creates one shared instance; synchronized so that concurrent first calls cannot build
     * two.
     */
    public static synchronized XinxinPayUtil getInstance(){
        if (null == instance) {
            instance = new XinxinPayUtil();
        }
        return instance;
    }

    public void OnCreate(Context context){
        this.context = context;
    }

    public static void Pay(String customorderid,String url,String sum,String desc,String callBackData){
        Log.d(TAG,"Pay");
        if (!XinxinUtil.getInstance().isInit){
            // When the SDK is not initialized, an immediate 401 failure event goes out instead of
            // a pay call, so the caller still gets a reply on the same event.
            XinxinPayUtil.getInstance().OnPayFail(401);
        }else {
            Log.d(TAG,"TracePlayerInfo Pay " + " customorderid:" + customorderid +
                    " url:" + url +
                    " sum" + sum +
                    " desc:" + desc +
                    " callBackData:" + callBackData
            );
            XinxinUtil.getInstance().Pay(customorderid,url,sum,desc,callBackData);
        }
    }

    public void OnPaySucc(String desc, String sum, String chargeType,String customorderid, String callBackData) {
        Map<String, Object> data = new HashMap<>();
        // Success carries code 200 plus the order details. Failures carry only the code, e.g.
        // {"code":401} from Pay, or 500 or 402 from XinxinUtil's payback.
        data.put("code", 200);
        data.put("desc", desc);
        data.put("sum", sum);
        data.put("chargetype", chargeType);
        data.put("customorderid", customorderid);
        data.put("callBackData", callBackData);

        String iapData = (new JSONObject(data)).toString();
        Log.d(TAG, "OnPaySucc:   " + iapData);

        EventDispatcher.EvalString_EmitJsEvent("NATIVE_IAB_CB", iapData);
    }

    public void OnPayFail(int code) {
        Map<String, Object> data = new HashMap<>();
        data.put("code", code);

        String iapData = (new JSONObject(data)).toString();
        Log.d(TAG, "OnPayFail:   " + iapData);
        EventDispatcher.EvalString_EmitJsEvent("NATIVE_IAB_CB", iapData);
    }
}
