/*
 * Singleton that reads every permission the app's manifest requests, finds which ones are not yet
 * granted, and asks the system for those in one request. When none are missing, it calls the
 * action's onGranted straight away on the caller's thread. Otherwise the answer goes to the
 * Activity's onRequestPermissionsResult, and this class does not call the action again.
 */
package cn.brimetec.amms.utils.permission;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请
 */
public class PermissionsManager {
    /**
     * Request code handed to requestPermissions. The Activity receives it back in
     * onRequestPermissionsResult and uses it to match the result to this request.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static PermissionsManager instance = new PermissionsManager();

    private PermissionsManager() {
    }

    public static PermissionsManager getInstance() {
        return instance;
    }

    /**
     * 申请清单里声明、还没授予的全部权限；都已授予时直接回调 onGranted。
     * 申请的结果由系统回给 activity 的 onRequestPermissionsResult。
     */
    public synchronized void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
        List<String> needRequest = new ArrayList<>();
        for (String permission : getManifestPermissions(activity)) {
            if (getState(activity, permission) == Permissions.DENIED) {
                needRequest.add(permission);
            }
        }
        // The list is empty when everything is already granted or when the manifest declares no
        // permissions; both cases count as granted.
        if (needRequest.isEmpty()) {
            action.onGranted();
        } else {
            // Only the missing permissions are sent, in manifest order, copied into an array of
            // exactly the list's size.
            ActivityCompat.requestPermissions(activity, needRequest.toArray(new String[needRequest.size()]), REQUEST_CODE);
        }
    }

    /**
     * Returns an empty array when the manifest declares nothing or the package lookup fails, so
     * the caller's loop simply runs zero times.
     */
    private String[] getManifestPermissions(Activity activity) {
        try {
            PackageInfo packageInfo = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (packageInfo.requestedPermissions != null) {
                return packageInfo.requestedPermissions;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new String[0];
    }

    /**
     * Only two states exist: any result other than PERMISSION_GRANTED is reported as DENIED.
     */
    private Permissions getState(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return Permissions.GRANTED;
        }
        return Permissions.DENIED;
    }
}
