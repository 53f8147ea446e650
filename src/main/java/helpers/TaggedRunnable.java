package helpers;

import conversation.ConversationFragment;

import java.util.Set;

/** A deferred job chosen by kind: 7 deletes the messages (b) of the fragment (a). */
public class TaggedRunnable implements Runnable {
    private final int kind;
    private final Object a;
    private final Object b;

    public TaggedRunnable(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((ConversationFragment) a).deleteMessages((Set) b);
        }
    }
}
