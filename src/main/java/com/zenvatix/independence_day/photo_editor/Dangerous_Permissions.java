/*
 * Decides whether external storage read and write access is available, and asks for it when it is
 * not. Releases below Android M count as granted because they grant permissions at install time.
 * On M and later, both permissions must be granted. requestRWPermission opens the system dialog,
 * and the answer comes back to the activity under CALLBACK_RW_PERMISSION.
 */
package com.zenvatix.independence_day.photo_editor;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AppCompatActivity;

public class Dangerous_Permissions {

    /**
     * Request code sent with the dialog; the activity's permission result callback should compare
     * against it.
     */
    public static final int CALLBACK_RW_PERMISSION = 1;

    public static boolean isRWPermissionsGranted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only if every listed permission is granted: once one check fails, granted stays
     * false for the rest of the loop. With no arguments it returns true.
     */
    private static boolean checkPermissions(Context context, String... permissions) {
        boolean granted = true;
        for (String p : permissions) {
            if (granted && ContextCompat.checkSelfPermission(context, p) == PermissionChecker.PERMISSION_GRANTED) {
                granted = true;
            } else {
                granted = false;
            }
        }
        return granted;
    }

    public static void requestRWPermission(AppCompatActivity appCompatActivity) {
        ActivityCompat.requestPermissions(appCompatActivity,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                CALLBACK_RW_PERMISSION);
    }
}
