package unnamed;

/**
 * What the feed's PeriodicTicker ticks (the flight feed).
 */
public interface TickListener {
}
