package unnamed;

/**
 * Receives a map update built on the feed executor (MapUpdateTask).
 */
public interface MapUpdateListener {
}
