/*
 * Stores an ad-ID version and, when the Play Services App Set API is present, requests App Set ID
 * info, passing successful results to a listener; init does this on the calling thread, and
 * startFetch starts a new thread running a FetchTask.
 */
package com.applovin.impl;

import android.content.Context;

import com.applovin.impl.sdk.AdIdVersionStore;
import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;

public abstract class AppSetIdHelper {

    private static void fetchAppSetId(Context context) {
        String adIdVersion = AdIdHelper.getAdIdVersion(context);
        // This is stored before the availability check, so it is set even when the lookup is
        // skipped.
        AdIdVersionStore.set(adIdVersion);
        // Only query the App Set ID when the Play Services AppSet API is on the classpath
        if (ClassUtils.isClassAvailable("com.google.android.gms.appset.AppSet")) {
            try {
                AppSetIdClient client = AppSet.getClient(context);
                Task<AppSetIdInfo> task = client.getAppSetIdInfo();
                // Only success gets a callback, and any throwable thrown while this request is
                // being set up is swallowed.
                task.addOnSuccessListener(new AppSetIdListener());
            } catch (Throwable ignored) {}
        }
    }

    public static void init(Context context) {
        fetchAppSetId(context);
    }

    public static void startFetch(Context context) {
        Runnable task = new FetchTask(2,context);
        (new Thread(task)).start();
    }
}
