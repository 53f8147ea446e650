package source;

/** Makes the data sources that media is read from. */
public interface DataFactory {
}
