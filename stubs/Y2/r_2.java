// Stand-in for AdMob's internal flag registry (not served): every flag reads its default, off.
package Y2;

public final class r_2 {
    public static final class Flags {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }

    public static final r_2 d = new r_2();
    public final Flags c = new Flags();
}
