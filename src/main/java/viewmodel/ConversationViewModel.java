package viewmodel;

/** What the conversation screen keeps across its fragments: how often its messages changed. */
public class ConversationViewModel {
    /**
     * A plain int with no synchronization.
     */
    public int changes;
}
