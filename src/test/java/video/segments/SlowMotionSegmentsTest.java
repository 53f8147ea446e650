/*
 * Checks that SlowMotionSegments accepts segments in order, whether touching or with gaps, as well
 * as an empty list; that it compares and hashes by its list and prints each segment as a half-open
 * range; and that it rejects a segment starting before the one just before it ends.
 */
package video.segments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SlowMotionSegmentsTest {

    /**
     * Pairs consecutive bounds as start and end, so segments(0, 10, 10, 20) gives [0, 10) and [10,
     * 20).
     */
    private static ArrayList<Segment> segments(long... bounds) {
        ArrayList<Segment> list = new ArrayList<>();
        for (int i = 0; i < bounds.length; i += 2) {
            list.add(new Segment(bounds[i], bounds[i + 1]));
        }
        return list;
    }

    @Test
    public void orderedTouchingAndEmptyListsAreAcceptedAndCompareByList() {
        // [0, 10) ends where [10, 20) starts, so touching segments are accepted and are not
        // treated as overlapping.
        SlowMotionSegments touching = new SlowMotionSegments(segments(0, 10, 10, 20, 30, 40));
        SlowMotionSegments same = new SlowMotionSegments(segments(0, 10, 10, 20, 30, 40));
        SlowMotionSegments empty = new SlowMotionSegments(segments());

        assertEquals(touching, same);
        assertEquals(touching.hashCode(), same.hashCode());
        assertNotEquals(touching, empty);
        // A prefix of the same segments is still unequal.
        assertNotEquals(touching, new SlowMotionSegments(segments(0, 10, 10, 20)));
        assertEquals("SlowMotion: segments=[[0, 10), [10, 20), [30, 40)]", touching.toString());
        assertEquals("SlowMotion: segments=[]", empty.toString());
    }

    @Test
    public void overlappingNeighboursThrow() {
        // 5 starts before the first segment's end of 10.
        assertThrows(IllegalArgumentException.class, () -> new SlowMotionSegments(segments(0, 10, 5, 20)));
        // Only the previous segment's end counts: the third starts inside the second.
        assertThrows(IllegalArgumentException.class, () -> new SlowMotionSegments(segments(0, 10, 20, 30, 25, 40)));
    }
}
