package app.util;

/** A work preference: a key and its long value, which may be null. */
public final class d_2 {
    public final String key;
    public final Long value;

    public d_2(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
