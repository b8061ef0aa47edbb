/*
 * Builds the airport list by streaming a JSON object with Gson. The source is airports_17.json in
 * the app cache directory when that file exists, otherwise the bundled raw resource
 * RawIds.airports. The top-level "rows" array becomes AirportData objects, and the list is then
 * sorted by AirportSizeComparator so the largest size comes first. Errors while reading are
 * printed, and the method returns whatever list had been assigned when the error occurred: an
 * empty list if "rows" was never fully parsed.
 */
package unnamed;

import android.content.Context;

import com.dalrevio.sdk.internal.entity.AirportData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import res.RawIds;

public final class AirportLoader {
   public static ArrayList<AirportData> loadAirports(Context context) {
      ArrayList airports = new ArrayList();
      Gson gson = new Gson();
      Reader reader = null;

      try {
         // A cached file always wins over the resource; if it cannot be parsed, the catch below
         // runs and the resource is not tried.
         File file = new File(context.getCacheDir(), "airports_17.json");
         if (file.exists()) {
            Logger2.debug("DB :: Loading airports from downloaded file: " + file.getAbsolutePath());
            // FileReader decodes with the platform default charset, while the resource branch
            // names UTF-8 explicitly.
            reader = new FileReader(file.getAbsolutePath());
         } else {
            Logger2.debug("DB :: Loading airports from included resources");
            InputStream stream = context.getResources().openRawResource(RawIds.airports);
            reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
         }

         JsonReader jsonReader = new JsonReader(reader);
         jsonReader.beginObject();

         // Only the top-level "version" key (logged) and "rows" key (parsed as the airport list)
         // are used. Other keys and non-name tokens are skipped.
         while (jsonReader.hasNext()) {
            if (jsonReader.peek() == JsonToken.NAME) {
               String name = jsonReader.nextName();
               if (name.equals("version")) {
                  Logger2.debug("DB :: Loading airports version: " + jsonReader.nextInt());
               } else if (name.equals("rows")) {
                  // The TypeToken gives Gson the element type, so each row becomes an AirportData
                  // rather than a generic map.
                  airports = (ArrayList) gson.fromJson(jsonReader, new TypeToken<ArrayList<AirportData>>() {}.getType());
               } else {
                  jsonReader.skipValue();
               }
            } else {
               jsonReader.skipValue();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         if (reader != null) {
            try {
               reader.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      }

      // Collections.sort is stable, so airports of equal size keep their JSON order; an empty list
      // comes back unchanged.
      Collections.sort(airports, new AirportLoader.AirportSizeComparator());
      return airports;
   }

   // Orders airports from largest to smallest size.
   public static final class AirportSizeComparator implements Comparator {
      @Override
      public final int compare(Object first, Object second) {
         AirportData firstAirport = (AirportData) first;
         // Subtracting first from second sorts in descending order: sizes 3 and 7 give 7 - 3 = 4,
         // which is positive, so the size-7 airport is placed first.
         return ((AirportData) second).size - firstAirport.size;
      }
   }
}
