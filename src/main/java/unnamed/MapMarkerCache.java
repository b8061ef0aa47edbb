/*
 * Holds drawable flights and airports in maps keyed by string id, plus a plain public count field.
 */
package unnamed;

import com.dalrevio.sdk.internal.entity.DrawableAirport;
import com.dalrevio.sdk.internal.entity.DrawableFlight;

import java.util.HashMap;

public final class MapMarkerCache {
    public final HashMap<String, DrawableFlight> flights = new HashMap<>();
    public final HashMap<String, DrawableAirport> airports = new HashMap<>();
    public int count;
}
