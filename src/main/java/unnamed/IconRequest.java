package unnamed;

/**
 * A request to set a flight's two marker icons (FlightIconUpdater2).
 */
public interface IconRequest {
}
