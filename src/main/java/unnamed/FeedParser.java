/*
 * Parses a feed JSON object into FlightData entries keyed by unique id, and stores the object's
 * full_count. The same map instance is cleared and returned on each call, so entries from an
 * earlier call do not survive the next one. Aircraft sharing a unique id overwrite each other, so
 * the map can hold fewer entries than the array.
 */
package unnamed;

import com.dalrevio.sdk.internal.entity.FlightData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;

public final class FeedParser {
    public int fullCount = 0;
    public final HashMap<String, FlightData> flights = new HashMap<>();
    public final JsonParser parser = new JsonParser();

    public static HashMap parseFeed(FeedParser feedParser, String response) throws IOException, InterruptedException {
        feedParser.flights.clear();
        JsonObject root = feedParser.parser.parse(response).getAsJsonObject();
        feedParser.fullCount = root.getAsJsonPrimitive("full_count").getAsInt();
        JsonArray aircraft = root.getAsJsonArray("aircraft");
        for (int i = 0; i < aircraft.size(); i++) {
            FlightData item = FlightData.parseData((JsonArray) aircraft.get(i));
            feedParser.flights.put(item.uniqueID, item);
            // Checked after each aircraft so that an interrupted thread stops mid-parse.
            // Thread.interrupted also clears the flag.
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
        }
        Logger2.debug("Parsed " + feedParser.flights.size() + " flights. Full count: " + feedParser.fullCount);
        return feedParser.flights;
    }
}
