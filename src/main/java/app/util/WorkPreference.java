package app.util;

/** A work preference: a key and its long value, which may be null. */
public final class WorkPreference {
    public final String key;
    /**
     * A null value is bound as SQL NULL in long_value.
     */
    public final Long value;

    public WorkPreference(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
