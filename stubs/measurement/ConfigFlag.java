// Stand-in for a measurement config flag (obfuscated inside the served library): its default value.
package measurement;

public final class ConfigFlag {
    public final String name;
    public final long defaultValue;

    public ConfigFlag(String name, long defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
