package parse;

/** Makes the parsers for subtitle formats. */
public interface ParserFactory {
}
