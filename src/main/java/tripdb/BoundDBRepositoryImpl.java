/*
 * Serves trip and bound queries by forwarding each call unchanged to one TripDao built over the
 * same AppDatabase that the BoundDBRepository superclass receives. The repository adds no logic of
 * its own here: reads return the DAO's Flowables, inserts return the DAO's row id and deletions
 * its Completables.
 */
package tripdb;

import androidx.annotation.NonNull;

import app.trip.db.BoundDBRepository;
import app.trip.db.TripDB;
import app.trip.db.TripDBRel;
import app.trip.db.TripDao;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * The bound repository the database hands out: the queries are those of Room's generated
 * [TripDao] (app.trip.db), the saving steps those of [BoundDBRepository].
 */
public final class BoundDBRepositoryImpl extends BoundDBRepository {
  private final TripDao __queries;

  public BoundDBRepositoryImpl(@NonNull final AppDatabase __db) {
    super(__db);
    // The DAO is created over the same database as the superclass, so both work against one
    // connection pool and one transaction scope.
    this.__queries = new TripDao(__db);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Delegates to the DAO, since every query this repository exposes comes from it.
    return TripDao.getRequiredConverters();
  }

  @Override
  @NonNull
  public Flowable<List<TripDBRel>> getAllTrips() {
    return __queries.getAllTrips();
  }

  @Override
  @NonNull
  public Flowable<List<TripDBRel>> getTripsByPnrs(@NonNull final List<String> pnrs) {
    return __queries.getTripsByPnrs(pnrs);
  }

  @Override
  public long insertTrip(@NonNull final TripDB trip) {
    return __queries.insertTrip(trip);
  }

  @Override
  @NonNull
  public Completable deleteBoundsByPnrs(@NonNull final List<String> pnrs) {
    return __queries.deleteBoundsByPnrs(pnrs);
  }

  @Override
  @NonNull
  public Completable deleteBoundsExceptPnrs(@NonNull final List<String> pnrs) {
    return __queries.deleteBoundsExceptPnrs(pnrs);
  }

  @Override
  @NonNull
  public Completable deleteAllBounds() {
    return __queries.deleteAllBounds();
  }
}
