package app.listeners;

import app.common.ListenerInvocation;

/** An event for the listeners package's sets (CallbackRunnable kind 3). */
public interface ListenerEvent extends ListenerInvocation {
}
