/*
 * Dagger module that builds the AppDatabase and exposes each DAO or store it holds as a separate
 * binding. Every accessor provider asks Dagger for AppDatabase and returns one accessor from it.
 * No provider here carries a scope annotation, so Dagger calls provideAppDatabase for every
 * AppDatabase it injects. Whether that yields one shared database rests on
 * AppDatabase.getDatabase.
 */
package app.di

import android.content.Context
import app.config5.TechConfig
import app.database.DatabaseKeyProvider
import app.lounge5.LoungeDao
import com.ixlelia.lhgroupapp.core.database.AppDatabase
import dagger.Module
import dagger.Provides

@Module
class DatabaseModule {

    /**
     * This binding resolves only if other modules supply Context, DatabaseKeyProvider and
     * TechConfig.
     */
    @Provides
    fun provideAppDatabase(
            context: Context,
            databaseKeyProvider: DatabaseKeyProvider,
            techConfig: TechConfig,
    ) =
            AppDatabase.getDatabase(context, databaseKeyProvider, techConfig)

    /**
     * Return types below are inferred from the AppDatabase accessors, so changing an accessor's
     * type changes what Dagger binds.
     */
    @Provides
    fun provideRecentAirportLocalSource(
            db: AppDatabase,
    ) = db.recentAirportLocalSource()

    @Provides
    fun provideLastUpdatedStore(
            db: AppDatabase,
    ) = db.lastUpdatedStore()

    @Provides
    fun provideFeedbackParameterDao(
            db: AppDatabase,
    ) = db.feedbackParameterDao()

    @Provides
    fun provideConfigDataSource(
            db: AppDatabase,
    ) = db.configDataSource()

    @Provides
    fun provideFlightBookingIdProvider(
            db: AppDatabase,
    ) = db.flightBookingIdProvider()

    @Provides
    fun provideCountryNameStore(
            db: AppDatabase,
    ) = db.countryNameStore()

    @Provides
    fun provideAirportDataSource(
            db: AppDatabase,
    ) = db.airportDataSource()

    @Provides
    fun provideGardaVanRepository(
            db: AppDatabase,
    ) = db.gardaVanRepository()

    @Provides
    fun provideBoardingPassDao(
            db: AppDatabase,
    ) = db.boardingPassDao()

    @Provides
    fun provideBoundDao(
            db: AppDatabase,
    ) = db.boundDao()

    @Provides
    fun providePnrDataDao(
            db: AppDatabase,
    ) = db.pnrDataDao()

    /**
     * This is the only provider here with an explicit return type, fixing the binding to LoungeDao
     * whatever the accessor returns.
     */
    @Provides
    fun provideLoungeDao(
            db: AppDatabase,
    ): LoungeDao = db.loungeDao()

    @Provides
    fun provideFlightChangeHistoryDao(
            db: AppDatabase,
    ) = db.flightChangeHistoryDao()

    @Provides
    fun provideFeedbackDao(
            db: AppDatabase,
    ) = db.feedbackDao()

    @Provides
    fun provideBoundDBRepository(
            db: AppDatabase,
    ) = db.boundDbRepository()

    @Provides
    fun provideFlightDao(
            db: AppDatabase,
    ) = db.flightDao()

    @Provides
    fun provideAirlineDbSyncer(
            db: AppDatabase,
    ) = db.airlineDbSyncer()

    @Provides
    fun provideAircraftDao(
            db: AppDatabase,
    ) = db.aircraftDao()

    @Provides
    fun provideAircraftDbStore(
            db: AppDatabase,
    ) = db.aircraftDbStore()

    @Provides
    fun provideAirportNameStore(
            db: AppDatabase,
    ) = db.airportNameStore()
}
