package media;

/** Maps playback positions to positions in the media's data. */
public interface SeekMap {
}
