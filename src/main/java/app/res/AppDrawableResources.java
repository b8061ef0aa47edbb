package app.res;

import com.ixlelia.lhgroupapp.R;

/** Drawable ids under the names the flight widget reads (transport icons). */
public final class AppDrawableResources {

  public static int ic_aircraft = R.drawable.ic_aircraft;

  public static int ic_bus = R.drawable.ic_bus;

  public static int ic_train = R.drawable.ic_train;

  private AppDrawableResources() {
  }
}
