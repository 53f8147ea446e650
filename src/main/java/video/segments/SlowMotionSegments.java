/*
 * Holds an ordered list of slow-motion segments as a metadata entry and rejects any list where a
 * segment starts before the previous one ends. It adds no chunk data, seek map or builder changes,
 * and equality, hashing and text output are all based on the list.
 */
package video.segments;

import java.util.ArrayList;

import media.MetadataBuilder;
import media.MetadataEntry;
import media.SeekMap;
import util.Checks;

public final class SlowMotionSegments implements MetadataEntry {
    public final ArrayList segments;

    /**
     * Checks neighbors in order: [0–10],[10–20] passes because 10 is not less than 10, while
     * [0–10],[5–20] fails. Empty and single-element lists pass. The list itself is stored, not
     * copied.
     */
    public SlowMotionSegments(ArrayList arrayList) {
        this.segments = arrayList;
        boolean isEmpty = arrayList.isEmpty();
        boolean overlapping = false;
        if (!isEmpty) {
            long previousEnd = ((Segment) arrayList.get(0)).end;
            int i = 1;
            while (true) {
                if (i >= arrayList.size()) {
                    break;
                }
                if (((Segment) arrayList.get(i)).start < previousEnd) {
                    overlapping = true;
                    break;
                }
                previousEnd = ((Segment) arrayList.get(i)).end;
                i++;
            }
        }
        // Segments must be ordered and must not overlap.
        Checks.checkArgument(!overlapping);
    }

    @Override
    public final byte[] getChunkData() {
        return null;
    }

    @Override
    public final SeekMap getSeekMap() {
        return null;
    }

    /**
     * Leaves the builder unchanged.
     */
    @Override
    public final void applyTo(MetadataBuilder builder) {
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SlowMotionSegments.class != obj.getClass()) {
            return false;
        }
        return this.segments.equals(((SlowMotionSegments) obj).segments);
    }

    public final int hashCode() {
        return this.segments.hashCode();
    }

    public final String toString() {
        return "SlowMotion: segments=" + this.segments;
    }
}
