/*
 * Permission callback for the tag screen that, on a grant or a denial alike, opens
 * LocationActivity and closes the activity it was given.
 */
package com.spring.happy.common;

import android.content.Intent;

import java.util.List;

import app.permission.request.PermissionCallback;

public final class TagSelectActivity2 implements PermissionCallback {
    public final TagSelectActivity activity ;

    public TagSelectActivity2(TagSelectActivity tagSelectActivity) {
        activity=tagSelectActivity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        activity.startActivity(new Intent(activity, LocationActivity.class));
        activity.finish();
    }

    /**
     * A denial takes the same path as a grant, so the never flag and the permission list are not
     * consulted.
     */
    @Override
    public void onDenied(List<String> permissions, boolean never) {
        activity.startActivity(new Intent(activity, LocationActivity.class));
        activity.finish();
    }
}
