package res;

import com.ixlelia.lhgroupapp.R;

/** Raw resources of the flight-radar SDK. */
public final class RawIds {
    public static int airports = R.raw.fr24_airports;
}
