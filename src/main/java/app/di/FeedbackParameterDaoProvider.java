/*
 * Supplies FeedbackParameterDao by having DatabaseModule derive it from the AppDatabase; a null
 * result from the module throws an exception.
 */
package app.di;

import app.feedback3.FeedbackParameterDao;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

public final class FeedbackParameterDaoProvider {
  public static FeedbackParameterDao provide(DatabaseModule instance, AppDatabase db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFeedbackParameterDao(db));
  }
}
