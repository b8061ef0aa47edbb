package app.di;

import app.flightstatus3.FileDownloader;
import app.download.ResourceFileInstaller;

/**
 * Exposes ResourceFileInstaller through the FileDownloader type via bindFileDownloader.
 */
public final class FileDownloaderProvider implements ut.e_2 {
  public static FileDownloader provide(ResourceFileInstaller impl) {
    return ut.d_2.d(RepositoryBindings.INSTANCE.bindFileDownloader(impl));
  }
}
