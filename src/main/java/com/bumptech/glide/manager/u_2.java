package com.bumptech.glide.manager;

import android.content.pm.PackageManager;

/**
 * Small objects of the ad SDK that the shrinker merged into one class; the constructor used
 * selects the role. It is not part of the image library whose package it sits in.
 * Role kept here: {@code new u_2(packageName, 0)}, the install record of a package.
 */
public final class u_2 {

    private final String packageName;

    public u_2(String packageName, int kind) {
        this.packageName = packageName;
    }

    /** When the package was first installed, or null when it is not installed. */
    public Long a() {
        try {
            return com.bumptech.glide.d.b().getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
