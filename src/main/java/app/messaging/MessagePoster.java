package app.messaging;

/** Posts messages to its handler (CallbackRunnable kind 2). */
public class MessagePoster {
    public final MessageHandler handler;

    /**
     * The handler is fixed, so every message this poster posts goes to it.
     */
    public MessagePoster(MessageHandler handler) {
        this.handler = handler;
    }
}
