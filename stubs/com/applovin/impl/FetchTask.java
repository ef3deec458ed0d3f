// Stand-in for AppLovin's background task (not served): kind 2 fetches the App Set ID.
package com.applovin.impl;

import android.content.Context;

public final class FetchTask implements Runnable {
    public final int kind;
    public final Context context;

    public FetchTask(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        if (this.kind == 2) {
            AppSetIdHelper.init(this.context);
        }
    }
}
