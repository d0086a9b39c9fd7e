/*
 * Runs AppActivity under Robolectric and checks three paths. Start brings the channel SDK to its
 * initialized state. A back press opens an exit dialog that cancel closes without finishing the
 * activity. Activity results and new intents are passed on to the channel SDK object.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.galrilio.sketch.R;

import fly.fish.aidl.OutFace;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import sdkutil.XinxinUtil;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startInitsTheChannelSdkAndEndsCleanly() throws Exception {
        ActivityController<AppActivity> controller = TestGame.start();
        assertTrue(XinxinUtil.getInstance().isInit);
        assertEquals(controller.get(), AppActivity.getContext());
        // Driving the rest of the lifecycle checks that pause, stop and destroy complete without
        // throwing.
        controller.pause().stop().destroy();
    }

    @Test
    public void backPressShowsTheExitDialogAndCancelDismissesIt() throws Exception {
        AppActivity activity = TestGame.start().get();
        activity.onBackPressed();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.alert_dialog_title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.exit), shadowOf(dialog).getMessage().toString());
        assertEquals(activity.getString(R.string.yes), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(activity.getString(R.string.cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // The dismissal may be posted to the main looper, so the looper is idled before the dialog
        // state is read.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void activityResultAndNewIntentReachTheSdk() throws Exception {
        ActivityController<AppActivity> controller = TestGame.start();
        final List<String> calls = new ArrayList<>();
        // Swapping the outface field records the two hooks. The calls are seen only if the path
        // from AppActivity reads that field at call time rather than holding its own reference.
        XinxinUtil.getInstance().outface = new OutFace() {
            @Override
            public void outActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                calls.add("result " + requestCode + " " + resultCode);
            }

            @Override
            public void outNewIntent(Activity activity, Intent intent) {
                calls.add("intent " + intent.getAction());
            }
        };

        // The test shares AppActivity's package, so it can call the protected onActivityResult
        // directly. Activity.RESULT_OK is -1, so the first entry reads "result 7 -1".
        controller.get().onActivityResult(7, Activity.RESULT_OK, new Intent());
        controller.newIntent(new Intent("open"));

        assertEquals(List.of("result 7 " + Activity.RESULT_OK, "intent open"), calls);
    }
}
