package app.ui;

import android.content.DialogInterface;

import java.util.function.IntConsumer;

/** A dialog's click listener that hands the tap to its target, chosen by kind. */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final Object target;

    /**
     * Picks how target is cast; for kind 6 target must be an IntConsumer.
     */
    public final int kind;

    public DialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        // Only kind 6 acts; a click of any other kind is ignored.
        switch (kind) {
            case 6:
                // A list item was tapped: which is its index.
                ((IntConsumer) target).accept(which);
                break;
        }
    }
}
