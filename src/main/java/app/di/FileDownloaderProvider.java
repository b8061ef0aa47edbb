/*
 * Exposes a ResourceFileInstaller as FileDownloader via RepositoryBindings.bindTdRepository; a
 * null from that binding throws.
 */
package app.di;

import app.flightstatus3.FileDownloader;
import app.download.ResourceFileInstaller;

public final class FileDownloaderProvider {
  public static FileDownloader provide(ResourceFileInstaller impl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryBindings.INSTANCE.bindTdRepository(impl));
  }
}
