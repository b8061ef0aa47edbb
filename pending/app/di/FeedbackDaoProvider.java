package app.di;

import app.feedback3.FeedbackDao;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

/**
 * Feedback DAO comes from the module using the supplied database instance.
 */
public final class FeedbackDaoProvider implements ut.e_2 {
  public static FeedbackDao provide(DatabaseModule instance, AppDatabase db) {
    return ut.d_2.d(instance.provideFeedbackDao(db));
  }
}
