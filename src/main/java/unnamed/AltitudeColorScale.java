/*
 * Builds a map from altitude to color string out of JSON pairs [altitude, color]. The reversed
 * comparator orders it highest altitude first, and a repeated altitude keeps its later color.
 */
package unnamed;

import com.google.gson.JsonArray;

import java.util.Collections;
import java.util.Locale;
import java.util.TreeMap;

public final class AltitudeColorScale {
    public static AltitudeColorScale instance;
    public final TreeMap<Integer, String> colorByAltitude;

    public AltitudeColorScale(JsonArray colorsArray) {
        super();
        colorByAltitude = new TreeMap<>(Collections.reverseOrder());

        for (int i = 0; i < colorsArray.size(); ++i) {
            String colorString = colorsArray.get(i).getAsJsonArray().get(1).getAsString().toUpperCase(Locale.US);
            // Keeps the first eight characters and moves the last two of them to the front, so
            // "ff0000cc" becomes "#CCFF0000"; a string shorter than eight characters throws.
            String color = '#' + colorString.substring(6,8) + colorString.substring(0, 6);
            int altitude = colorsArray.get(i).getAsJsonArray().get(0).getAsInt();
            colorByAltitude.put(altitude, color);
        }
    }
}
