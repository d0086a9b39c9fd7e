package eventdispatcher;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * Emits native results as events to the game's JS.
 */
public class EventDispatcher {

    /**
     * Evaluates cc.game.emit(event, data) on the engine's GL thread. Both strings are quoted as
     * string literals, so the data reaches JS as one string whatever it holds.
     */
    public static void EvalString_EmitJsEvent(String event, String data) {
        final String script = "cc.game.emit(" + JSONObject.quote(event) + ", " + JSONObject.quote(data) + ");";
        ((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
