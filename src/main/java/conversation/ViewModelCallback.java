package conversation;

import viewmodel.ConversationViewModel;

/** Tells the view model, once messages were processed, that they changed (kind 0). */
public class ViewModelCallback implements Runnable {
    private final ConversationViewModel viewModel;
    private final int kind;

    public ViewModelCallback(ConversationViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Other kinds do nothing. Each run of kind 0 adds one, so two runs count two changes.
        if (kind == 0) {
            viewModel.changes++;
        }
    }
}
