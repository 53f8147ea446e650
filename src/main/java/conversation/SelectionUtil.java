package conversation;

import com.b44t.messenger.DcMsg;

import java.util.Collections;
import java.util.Comparator;
import java.util.Set;

public final class SelectionUtil {
    /** The oldest selected message, the one that single-message actions act on. */
    public static DcMsg firstMessage(Set<DcMsg> selected) {
        // Collections.min throws NoSuchElementException on an empty set, so at least one message
        // must be selected.
        return Collections.min(selected, Comparator.comparingInt(DcMsg::getId));
    }
}
