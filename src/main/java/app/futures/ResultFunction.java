package app.futures;

/** Turns a finished result's value into another. */
public interface ResultFunction {
    /**
     * input is the finished result's value; the return value takes its place.
     */
    Object apply(Object input);
}
