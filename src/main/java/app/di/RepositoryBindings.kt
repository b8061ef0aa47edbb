/*
 * Dagger module that maps implementation classes onto the types the rest of the app injects, so a
 * consumer asks for the interface and receives the concrete class. Most functions just return
 * their parameter. The last two instead take a javax.inject Provider and call get() each time they
 * run. UpcomingFlightLookup is bound twice: unqualified to MellaRixFinder, and under
 * @Named("irregular") to IrregularBoundFinder. Injection sites choose between them by that
 * qualifier.
 */
package app.di

import app.lanlelor.PnrRepository
import app.bounds.UpcomingFlightLookup
import app.config5.ConfigValues
import app.device.DeviceInfoProviderImpl
import app.device2.DeviceInfoProvider
import app.download.CacheFileWriter
import app.download.ResourceFileInstaller
import app.files.FileCreator
import app.firebase2.VersionedFeatureConfig
import app.flight.bounds.MellaRixFinder
import app.flight.bounds.IrregularBoundFinder
import app.flightstatus3.FileDownloader
import app.preferences.OnboardingPreferencesStore
import app.pnr.PnrMappingRepository
import app.trips3.ProfileTripsFetcher
import app.trips3.ProfileTripsSource
import elterex.ElteRexRepositoryImpl
import com.ixlelia.lhgroupapp.core.repository.trip.metadata.GetGardaVanDataToSynchronizeInteractorImpl
import dagger.Module
import dagger.Provides
import pnr.mapping.NonAmadeusPnrMappingRepository
import solnotia.SolnoTiaProvider
import prefs.store.BooleanFlags
import javax.inject.Named
import javax.inject.Provider

@Module
object RepositoryBindings {

    @Provides
    fun bindPreferences(preferences: PnrMappingRepository): NonAmadeusPnrMappingRepository = preferences

    @Provides
    fun bindInteractorA(interactor: MellaRixFinder): UpcomingFlightLookup = interactor

    /**
     * Without this qualifier the two UpcomingFlightLookup bindings would collide, and Dagger would
     * reject the graph for a duplicate binding.
     */
    @Provides
    @Named("irregular")
    fun bindInteractorB(interactor: IrregularBoundFinder): UpcomingFlightLookup = interactor

    @Provides
    fun bindNavigationPreferences(navigationPreferencesImpl: OnboardingPreferencesStore): BooleanFlags = navigationPreferencesImpl

    @Provides
    fun bindTdRepository(impl: ResourceFileInstaller): FileDownloader = impl

    @Provides
    fun bindDeviceInfo(deviceInfoProviderImpl: DeviceInfoProviderImpl): DeviceInfoProvider = deviceInfoProviderImpl

    @Provides
    fun bindKgRepository(impl: CacheFileWriter): FileCreator = impl

    /**
     * Injecting PnrRepository yields this GardaVan synchronisation interactor.
     */
    @Provides
    fun bindGardaVanSync(getGardaVanDataToSynchronizeInteractorImpl: GetGardaVanDataToSynchronizeInteractorImpl): PnrRepository =
            getGardaVanDataToSynchronizeInteractorImpl

    @Provides
    fun bindConsentConfig(consentConfigImpl: VersionedFeatureConfig): ConfigValues = consentConfigImpl


    /**
     * The implementation is taken from the injected Provider by calling get() each time this
     * unscoped provider runs, rather than being injected directly.
     */
    @Provides
    fun provideRefreshTripsInteractor(defaultRefreshTripsForProfileInteractorProvider: Provider<ProfileTripsFetcher>): ProfileTripsSource =
            defaultRefreshTripsForProfileInteractorProvider.get()

    /**
     * This follows the same Provider pattern as the trips source. If ElteRexRepositoryImpl is
     * unscoped, each injection of SolnoTiaProvider gets a fresh instance.
     */
    @Provides
    @JvmStatic
    fun provideProfileTripsService(defaultProfileTripsNetworkProvider: Provider<ElteRexRepositoryImpl>): SolnoTiaProvider =
            defaultProfileTripsNetworkProvider.get()

}
