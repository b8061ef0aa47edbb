/*
 * Holds a MapState as the MapUpdateListener handed to each MapUpdateTask.
 */
package unnamed;

public final class MapStateRef implements MapUpdateListener {
    public final Fr24MapController.MapState state;

    public MapStateRef(Fr24MapController.MapState mapState) {
        this.state = mapState;
    }
}
