package metadata;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import org.cocos2dx.javascript.AppActivity;

/**
 * Reads the application's meta-data from the manifest.
 */
public class MetadataUtil {

    /**
     * Returns null when the key is missing or the meta-data can't be read.
     */
    public static String getString(String key) {
        Context context = AppActivity.getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("MetadataUtil", "getString " + key, e);
            return null;
        }
    }
}
