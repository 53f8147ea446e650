package app.session;

/** Listens to a session controller. */
public interface SessionControllerListener {
}
