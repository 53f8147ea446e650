package app.fontconfig;

import app.fonts.MetadataLoader;

/** How emoji are set up: the loader of their font. */
public class EmojiConfig {
    public final MetadataLoader loader;

    /**
     * The loader is kept as given; the config adds nothing around it.
     */
    public EmojiConfig(MetadataLoader loader) {
        this.loader = loader;
    }
}
