/*
 * Hands out concrete onboard classes under the interfaces their users depend on. Each provide
 * method takes one ready-made instance and returns that same object upcast, so it builds nothing
 * and keeps no state. The caller supplies every instance.
 */
package app.onboard.di

import app.onboard.FlightAlarmScheduler
import app.onboard.CalteVioLabelProvider
import app.onboard.CalteVioObserver
import app.onboard.CalteVioTitleProvider
import app.obriza.OnboardBoundsListener
import app.obriza.CalteVioDataSource
import app.obriza.CalteVioDataSourceImpl
import app.onboarding.menu.CalteVioLabelResolver
import app.onboarding.menu.CalteVioTitleFactory
import onboard.notification.BoundsNotificationCanceller
import onboard.notification.RensaLixDetectionAdapter
import caltevio.notification.CalteVioAlarmScheduler

/**
 * The class has no fields or constructor parameters, so one instance can serve all of these
 * bindings.
 */
class OnboardModule {

    /**
     * Exposes the notification canceller as the listener for onboard bounds.
     */
    fun provideClearOnboardNotifications(
        clearOnboardNotificationsInteractor: BoundsNotificationCanceller,
    ): OnboardBoundsListener {
        return clearOnboardNotificationsInteractor
    }

    /**
     * Binds CalteVioDataSourceImpl to CalteVioDataSource.
     */
    fun provideCalteVio(
        getCalteVioInteractor: CalteVioDataSourceImpl,
    ): CalteVioDataSource {
        // Callers get back the very instance they passed in, so changing the declared return type
        // changes what every consumer receives.
        return getCalteVioInteractor
    }

    /**
     * Binds RensaLixDetectionAdapter to CalteVioObserver.
     */
    fun provideRensaLixSynchronizer(
        rensaLixSynchronizationListener: RensaLixDetectionAdapter,
    ): CalteVioObserver {
        // The returned observer is the same adapter object, so any state it holds is shared with
        // its other users.
        return rensaLixSynchronizationListener
    }

    /**
     * Binds CalteVioAlarmScheduler to FlightAlarmScheduler.
     */
    fun provideCalteVioAvailability(
        calteVioAvailableAlarmScheduler: CalteVioAlarmScheduler,
    ): FlightAlarmScheduler {
        return calteVioAvailableAlarmScheduler
    }

    /**
     * Returns CalteVioLabelResolver as CalteVioTitleProvider.
     */
    fun provideCalteVioRepository(
        impl: CalteVioLabelResolver,
    ): CalteVioTitleProvider {
        return impl
    }

    /**
     * Returns CalteVioTitleFactory as CalteVioLabelProvider.
     */
    fun provideCalteVioTitle(
        calteVioTitleFactory: CalteVioTitleFactory,
    ): CalteVioLabelProvider {
        return calteVioTitleFactory
    }

}
