package unnamed;

import android.content.Context;

/**
 * How many airports the map draws at once: more on larger screens (figures a guess).
 */
public final class AirportLimits {
    public static int forContext(Context context) {
        int widthDp = context.getResources().getConfiguration().smallestScreenWidthDp;
        return widthDp >= 600 ? 60 : 30;
    }
}
