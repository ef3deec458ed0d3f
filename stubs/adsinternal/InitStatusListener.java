// Stand-in for AdMob's internal init-status listener (not served).
package adsinternal;

public final class InitStatusListener {
    public final int kind;
    public final MobileAdsSettingManager manager;

    public InitStatusListener(int kind, MobileAdsSettingManager manager) {
        this.kind = kind;
        this.manager = manager;
    }
}
