package app.session;

/** Wraps the player that a session controls. */
public class PlayerWrapper {
}
