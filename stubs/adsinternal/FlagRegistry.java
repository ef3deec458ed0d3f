// Stand-in for AdMob's internal flag registry (not served): every flag reads its default, off.
package adsinternal;

public final class FlagRegistry {
    public static final class Flags {
        public Object get(Object flag) {
            return Boolean.FALSE;
        }
    }

    public static final FlagRegistry INSTANCE = new FlagRegistry();
    public final Flags flags = new Flags();
}
