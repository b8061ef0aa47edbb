package res;

import com.ixlelia.lhgroupapp.R;

/** Layouts of the flight-radar SDK. */
public final class LayoutIds {
    public static int mapLayout = R.layout.fr24_map;
}
