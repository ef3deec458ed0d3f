package wrap;

/**
 * Holds one value for the role kind names.
 */
public final class Wrapper {
    public final int kind;
    public Object value;

    public Wrapper(int kind, boolean unused) {
        this.kind = kind;
    }

    public Wrapper(Object value) {
        this.kind = 0;
        this.value = value;
    }
}
