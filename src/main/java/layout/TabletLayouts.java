package layout;

import com.ixlelia.lhgroupapp.R;

/** Layouts that exist only for tablet screens (inflating one tells a tablet). */
public final class TabletLayouts {
    public static int tabletLayout = R.layout.fr24_tablet;
    public static int tablet720Layout = R.layout.fr24_tablet720;
}
