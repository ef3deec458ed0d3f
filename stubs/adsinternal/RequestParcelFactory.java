// Stand-in for AdMob's request parcel factory (not served): binds a request to its app context.
package adsinternal;

import android.content.Context;

public final class RequestParcelFactory {
    public final Context context;
    public final AdRequestData data;

    private RequestParcelFactory(Context context, AdRequestData data) {
        this.context = context.getApplicationContext();
        this.data = data;
    }

    public static RequestParcelFactory create(Context context, AdRequestData data) {
        return new RequestParcelFactory(context, data);
    }
}
