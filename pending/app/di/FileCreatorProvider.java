package app.di;

import app.files.FileCreator;
import app.download.CacheFileWriter;

/**
 * Exposes CacheFileWriter through the FileCreator type via bindFileCreator.
 */
public final class FileCreatorProvider implements ut.e_2 {
  public static FileCreator provide(CacheFileWriter impl) {
    return ut.d_2.d(RepositoryBindings.INSTANCE.bindFileCreator(impl));
  }
}
