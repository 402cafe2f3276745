// Stand-in for RxPermissions (not served): answers each permission at once, as a user who grants what
// the app's manifest asks for.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(String... permissions) {
        List<String> declared;
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            declared = info.requestedPermissions == null ? Collections.emptyList() : Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            return Observable.error(e);
        }
        // Answers arrive synchronously on subscription, with no system dialog; RxPermissions emits
        // them only after the user responds.
        return Observable.fromArray(permissions).map(name -> new Permission(name, declared.contains(name)));
    }
}
