package unnamed;

/**
 * A request to set a flight's marker icon (FlightIconUpdater).
 */
public interface BitmapCallback {
}
