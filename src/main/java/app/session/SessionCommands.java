/*
 * Holds the commands a session allows a controller; EMPTY is what a controller holds before it
 * connects.
 */
package app.session;

import app.collect.FrozenList;

import java.util.Collection;
import java.util.Collections;

/** The commands that a session allows a controller. */
public class SessionCommands {
    /**
     * One shared instance, used as the starting value of every SessionControllerImpl.
     */
    public static final SessionCommands EMPTY = new SessionCommands(Collections.emptyList());

    public final FrozenList<SessionCommand> commands;

    public SessionCommands(Collection<SessionCommand> commands) {
        this.commands = FrozenList.copyOf(commands);
    }
}
