// Stand-in for the sign-in service's setup: keeps the application context and the manifest's app id.
package com.facebook;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class w {
    public static Context context;
    private static String appId;

    public static void a(Context applicationContext, aa initialized) {
        Bundle metaData;
        try {
            metaData = applicationContext.getPackageManager().getApplicationInfo(
                    applicationContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            metaData = null;
        }
        if (metaData == null || metaData.getString("com.facebook.sdk.ApplicationId") == null) {
            throw new q("No app id in the manifest meta-data com.facebook.sdk.ApplicationId");
        }
        context = applicationContext;
        // Kept as written; the public SDK strips a leading "fb" prefix from this id, which this
        // stub does not.
        appId = metaData.getString("com.facebook.sdk.ApplicationId");
        initialized.a();
    }

    public static String i() {
        return appId;
    }
}
