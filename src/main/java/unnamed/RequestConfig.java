package unnamed;

/**
 * The settings a search request runs with; RequestTask only checks that one is given.
 */
public final class RequestConfig {
}
