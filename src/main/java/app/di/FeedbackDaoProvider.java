/*
 * Supplies FeedbackDao by having DatabaseModule derive it from the AppDatabase; a null result
 * throws an exception.
 */
package app.di;

import app.feedback3.FeedbackDao;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

public final class FeedbackDaoProvider {
  public static FeedbackDao provide(DatabaseModule instance, AppDatabase db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFeedbackDao(db));
  }
}
