package unnamed;

/**
 * Passes this MapState to each MapUpdateTask as its result listener.
 */
public final class MapStateRef implements FeedResultListener {
    public final Fr24MapController.MapState mapState;

    public MapStateRef(Fr24MapController.MapState mapState) {
        this.mapState = mapState;
    }
}
