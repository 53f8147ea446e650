package media;

/** One entry of a media file's metadata. */
public interface MetadataEntry {
    byte[] getChunkData();

    SeekMap getSeekMap();

    /**
     * Adds this entry's data to the builder that collects all entries.
     */
    void applyTo(MetadataBuilder builder);
}
