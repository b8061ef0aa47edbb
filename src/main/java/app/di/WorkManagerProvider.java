/*
 * Supplies androidx WorkManager obtained for the given Context through SystemServices; a null
 * result throws.
 */
package app.di;

import android.content.Context;

public final class WorkManagerProvider {
  public static androidx.work.WorkManager provide(Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SystemServices.getWorkManager(context));
  }
}
