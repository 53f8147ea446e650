package app.logging;

import android.util.Log;

/** Logs how work goes; one logger serves all. */
public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    /**
     * Always the same instance; the logger keeps no state.
     */
    public static WorkLogger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
