/*
 * Routes every activity callback the game gets, from creation through permission results, to the
 * SDKUtil singleton, so that one object keeps the SDKs in step with the activity. Each override
 * except onBackPressed calls the engine's version first and SDKUtil after it. The lifecycle hooks
 * pass this activity; the others pass on only their own arguments.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

import org.cocos2dx.lib.Cocos2dxActivity;

import sdkutil.SDKUtil;

/**
 * The game's activity. Each callback is handed to SDKUtil after the engine's own.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The engine's onCreate runs first, so its setup is in place before SDKUtil.onCreate runs.
        // That setup includes the context that AppActivity.getContext() returns, which
        // AppActivityTest checks is this activity.
        super.onCreate(savedInstanceState);
        SDKUtil.getInstance().onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKUtil.getInstance().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKUtil.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKUtil.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKUtil.getInstance().onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKUtil.getInstance().onRestart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKUtil.getInstance().onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SDKUtil is handed every result, whatever its request code; AppActivityTest checks that
        // code 7 reaches the channel SDK.
        SDKUtil.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKUtil.getInstance().onNewIntent(intent);
    }

    /**
     * Leaving is up to the SDK's exit box or XinxinUtil's confirm dialog, so the activity's own
     * back handling, which finishes it, is not run.
     */
    @Override
    public void onBackPressed() {
        // While the exit dialog is up the activity keeps running; AppActivityTest checks that a
        // cancel leaves it unfinished.
        SDKUtil.getInstance().onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        SDKUtil.getInstance().onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SDKUtil.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKUtil.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
