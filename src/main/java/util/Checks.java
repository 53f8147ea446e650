/*
 * Guard helpers. checkArgument and checkState throw an IllegalArgumentException or
 * IllegalStateException with no message when the condition is false.
 */
package util;

/** Argument and state checks that throw the standard exceptions. */
public final class Checks {
    private Checks() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Returns the reference so the check can be used inline; a null message becomes the text
     * "null" through String.valueOf.
     */
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
