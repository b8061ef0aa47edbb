package app.di;

import android.content.Context;

public final class WorkManagerProvider implements ut.e_2 {
  /**
   * The only system service here that needs a Context; it is passed through unchanged.
   */
  public static androidx.work.G_2 provide(Context context) {
    return ut.d_2.d(SystemServices.getWorkManager(context));
  }
}
