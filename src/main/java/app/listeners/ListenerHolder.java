package app.listeners;

import app.common.ListenerEntry;

/** A listener set's entry as the listeners package holds it (CallbackRunnable kind 3). */
public class ListenerHolder extends ListenerEntry {
    public ListenerHolder(Object listener) {
        // Adds nothing to ListenerEntry: flags start empty and it starts unreleased.
        super(listener);
    }
}
