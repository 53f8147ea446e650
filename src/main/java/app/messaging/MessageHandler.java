package app.messaging;

/** Handles a message posted with its code. */
public interface MessageHandler {
    /**
     * code says what the payload is; the handler casts payload to match.
     */
    void handle(int code, Object payload);
}
