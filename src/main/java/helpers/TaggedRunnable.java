package helpers;

import conversation.ConversationFragment;

import java.util.Set;

/** A deferred job chosen by kind: 7 deletes the messages (payload) of the fragment (target). */
public class TaggedRunnable implements Runnable {
    private final int kind;
    private final Object target;
    private final Object payload;

    public TaggedRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Any other kind does nothing. For kind 7, target must be a ConversationFragment and
        // payload a Set, or the casts throw.
        if (kind == 7) {
            ((ConversationFragment) target).deleteMessages((Set) payload);
        }
    }
}
