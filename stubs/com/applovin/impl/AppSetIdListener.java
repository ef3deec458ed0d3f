// Stand-in for AppLovin's App Set ID listener (not served): keeps the ID it is given.
package com.applovin.impl;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;

public final class AppSetIdListener implements OnSuccessListener<AppSetIdInfo> {
    public static volatile String appSetId;

    @Override
    public void onSuccess(AppSetIdInfo info) {
        appSetId = info.getId();
    }
}
