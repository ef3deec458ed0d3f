// Stand-in for measurement's config (obfuscated inside the served library): every flag has its default value.
package measurement;

public final class Config {
    public static final ConfigFlag PENDING_EVENT_TIMEOUT = new ConfigFlag("measurement.pending_event_timeout", 10000L);

    public long getLong(String appId, ConfigFlag flag) {
        return flag.defaultValue;
    }
}
