/*
 * Exposes a CacheFileWriter as FileCreator via RepositoryBindings.bindKgRepository; a null from
 * that binding throws.
 */
package app.di;

import app.files.FileCreator;
import app.download.CacheFileWriter;

public final class FileCreatorProvider {
  public static FileCreator provide(CacheFileWriter impl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryBindings.INSTANCE.bindKgRepository(impl));
  }
}
