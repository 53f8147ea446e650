package app.common;

/** One event, invoked on each listener it is delivered to. */
public interface ListenerInvocation {
    /**
     * Gets each listener as Object; the invocation casts it to the type it expects.
     */
    void invoke(Object listener);
}
