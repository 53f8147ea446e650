package editorscreen;

/** What the image editor's controls offer for the current selection. */
public enum HudMode {
    /**
     * The mode a new Hud starts in.
     */
    NONE,
    TEXT,
    MOVE_DELETE
}
