package app.bridge;

import java.util.function.IntConsumer;

import app.selection.SelectionListener;

/** Takes the index of a tapped item and hands it on, chosen by kind, with its code. */
public final class IndexedCallback implements IntConsumer {

    /**
     * Passed back with every index so the listener can tell which list the choice came from.
     */
    public final int code;

    public final int kind;

    public final Object target;

    public IndexedCallback(int code, int kind, Object target) {
        this.code = code;
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.function.IntConsumer
    public void accept(int index) {
        // Only kind 4 acts; any other kind drops the index without a word.
        switch (kind) {
            case 4:
                // CallbackRunnable kind 8: the chosen item goes to the selection's listener.
                ((SelectionListener) target).onItemSelected(code, index);
                break;
        }
    }
}
