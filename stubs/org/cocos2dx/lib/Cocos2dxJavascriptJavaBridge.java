/*
 * Stand-in for the Cocos2d-x engine's bridge to its JS engine. No JS engine runs here: each script
 * is logged, so a run shows what reached the game's JS.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.d(TAG, value);
    }
}
