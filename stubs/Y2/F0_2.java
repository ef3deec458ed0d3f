// Stand-in for AdMob's internal init-status listener (not served).
package Y2;

public final class F0_2 {
    public final int kind;
    public final MobileAdsSettingManager manager;

    public F0_2(int kind, MobileAdsSettingManager manager) {
        this.kind = kind;
        this.manager = manager;
    }
}
