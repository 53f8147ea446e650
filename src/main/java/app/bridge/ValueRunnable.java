package app.bridge;

import android.text.format.Formatter;
import android.widget.TextView;

/** Runs one deferred step with an int value on its target, chosen by kind. */
public final class ValueRunnable implements Runnable {

    public final int value;

    public final int kind;

    public final Object target;

    public ValueRunnable(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public void run() {
        switch (kind) {
            // Only kind 4 acts; any other kind does nothing.
            case 4:
                // CallbackRunnable kind 5: the value is a size in bytes.
                TextView textView = (TextView) target;
                // Formats the value as a rounded short size for the view's context, so the value
                // must be a byte count.
                textView.setText(Formatter.formatShortFileSize(textView.getContext(), value));
                break;
        }
    }
}
