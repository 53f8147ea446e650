package media;

/** Collects what metadata entries apply to the media's metadata. */
public class MetadataBuilder {
}
