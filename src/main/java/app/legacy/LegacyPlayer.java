package app.legacy;

import app.player.PlayerHandle;

import java.util.List;

/** The legacy player, read the same way as PlayerHandle. */
public class LegacyPlayer extends PlayerHandle {
    public LegacyPlayer(List<Object> timeline) {
        // The list is kept as given and read back as the current timeline.
        super(timeline);
    }
}
