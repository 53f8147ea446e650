package extract;

/** Makes the extractors that read media containers (for progressive media sources). */
public interface ExtractorFactory {
}
