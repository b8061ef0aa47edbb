package app.di;

import auth.pnr3.GardaVanRepository;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

/**
 * The caller supplies the module instance and database; nothing is built here.
 */
public final class GardaVanRepositoryProvider implements ut.e_2 {
  public static GardaVanRepository provide(DatabaseModule instance, AppDatabase db) {
    return ut.d_2.d(instance.provideGardaVanRepository(db));
  }
}
