package app.pdf;

/**
 * Adds the report's sections to a page, one call per section, in call order.
 */
public interface PageBuilder {
    /**
     * Each call returns the builder, so sections chain in page order.
     */
    PageBuilder addHeader();

    PageBuilder addIdentity();

    PageBuilder addLocation();

    PageBuilder addDetection();

    PageBuilder addComment();

    PageBuilder addFooter();
}
