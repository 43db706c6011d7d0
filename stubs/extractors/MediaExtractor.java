/* Stand-in for Media3's Extractor (Media3 is not served). */
package extractors;

public interface MediaExtractor {
}
