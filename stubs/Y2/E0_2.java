// Stand-in for AdMob's background init task (not served): runs the initialization.
package Y2;

import android.content.Context;

public final class E0_2 implements Runnable {
    public final MobileAdsSettingManager manager;
    public final Context context;
    public final int kind;

    public E0_2(MobileAdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.b(context);
    }
}
