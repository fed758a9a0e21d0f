/*
 * Checks the external-storage write permission and asks the user for it when it is missing.
 */
package com.example.shopat.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 描述：权限
 */
public class Power {

    //有写存储权限返回 true，否则申请并返回 false
    public static boolean getWritePower(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Request code 1 comes back in the activity's onRequestPermissionsResult; the method
        // returns false at once, so the caller has to retry its action after the user answers.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }
}
