/*
 * Reports whether the Xinxin SDK can be used for tracking and forwards player info to it. Both
 * methods rely on XinxinUtil's isInit flag.
 */
package fenlavel;

import android.content.Context;
import android.util.Log;

import sdkutil.SDKResultListener;
import sdkutil.XinxinUtil;

public class XinxinDTUtil {
    private static XinxinDTUtil instance;
    private final String TAG = "XinxinDTUtil";
    private boolean isEnabled = false;

    private Context context;
    private SDKResultListener loginResultListener;
    private SDKResultListener getUserInfoResultListener;
    public XinxinDTUtil() {}
    public static synchronized XinxinDTUtil getInstance() {
        if(instance == null) {
            instance = new XinxinDTUtil();
        }
        return instance;
    }

    /**
     * Copies XinxinUtil's init state at call time, e.g. false before that SDK has initialized, so
     * it must be called again afterward to report true.
     */
    public boolean tryEnabled(Context context) {
        this.isEnabled = true;
        if(!XinxinUtil.getInstance().isInit){
            this.isEnabled = false;
        }
        return this.isEnabled;
    }

    public void TracePlayerInfo(String userInfo){
        // Checks isInit directly rather than isEnabled, so this works even if tryEnabled was never
        // called.
        if(!XinxinUtil.getInstance().isInit){ return; }
        Log.d(TAG, "TracePlayerInfo userInfo");
        XinxinUtil.getInstance().outface.outInGame(userInfo);
    }

}
