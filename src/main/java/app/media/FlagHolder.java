package app.media;

/** A switch that the application keeps; it is read and written under its lock. */
public class FlagHolder {
    public final Object lock = new Object();
    /**
     * Starts enabled; read and write it only while holding lock.
     */
    public boolean enabled = true;
}
