package app.futures;

/** A result that its owner sets, fails or cancels. */
public class SettableResult extends AbstractResult {
}
