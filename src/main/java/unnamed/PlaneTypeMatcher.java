/*
 * Maps aircraft type codes to icon group keys using a table loaded from an asset file into a
 * static map. loadPlaneTypes must run before matchPlaneType can return anything but the default
 * B738.
 */
package unnamed;

import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public final class PlaneTypeMatcher {
    public static final HashMap<String, String[]> typeAssignments = new HashMap<>();
    public static PlaneTypeMatcher instance;

    public PlaneTypeMatcher() {
    }

    public static String matchPlaneType(String aircraftType) {
        // Empty input falls back to the default without searching.
        if (aircraftType.length() == 0) {
            return "B738";
        }

        // Returns the key of the first entry listing the upper-cased type; HashMap order is
        // unspecified, so a type listed under two keys may match either one.
        for (Map.Entry<String, String[]> entry : typeAssignments.entrySet()) {
            String[] assignedTypes = entry.getValue();
            int i = 0;

            while (true) {
                if (i < assignedTypes.length) {
                    if (!assignedTypes[i].equals(aircraftType.toUpperCase())) {
                        ++i;
                        continue;
                    }

                    return entry.getKey();
                }

                break;
            }
        }

        return "B738";
    }

    public static void loadPlaneTypes(Resources resources) {
        try (InputStream inputStream = resources.getAssets().open("new_common_binaries/PlaneTypeAssignments.txt");
             BufferedReader br = new BufferedReader(new InputStreamReader(inputStream))) {
            // Each line is read as KEY:TYPE, TYPE, ...; for example A:X1, X2 maps both X1 and X2
            // to A.
            String line = br.readLine();

            while (line != null) {
                String[] columns = line.split(":");

                // A line with no colon, an empty line included, aborts the load; fields after a
                // second colon are ignored.
                if (columns.length < 2) {
                    throw new RuntimeException("Invalid matching file format");
                }

                String flightSdkCode = columns[0];
                String[] aircraftTypes = columns[1].split(", ");
                // A repeated key replaces the earlier line's types, and lines already read stay in
                // the map if a later line fails.
                typeAssignments.put(flightSdkCode, aircraftTypes);
                line = br.readLine();
            }
        } catch (IOException ioException) {
            throw new RuntimeException("Could not load aircraft matching file");
        }
    }
}
