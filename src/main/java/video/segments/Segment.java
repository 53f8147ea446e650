/*
 * Value type for one slow-motion segment with millisecond bounds; equality and hash use both
 * bounds.
 */
package video.segments;

/** One slow-motion segment, from start to end in ms, end exclusive. */
public final class Segment {
    public final long start;
    public final long end;

    public Segment(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public boolean equals(Object obj) {
        return obj instanceof Segment && ((Segment) obj).start == start && ((Segment) obj).end == end;
    }

    public int hashCode() {
        // Mixes both bounds, so (0, 1) hashes to 0 * 31 + 1 = 1, while (1, 0) hashes to 31.
        return Long.hashCode(start) * 31 + Long.hashCode(end);
    }

    public String toString() {
        // Prints the half-open range, e.g. "[1000, 2000)".
        return "[" + start + ", " + end + ")";
    }
}
