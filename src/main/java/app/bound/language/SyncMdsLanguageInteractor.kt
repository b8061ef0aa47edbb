/*
 * Keeps the stored MDS language in line with the device's supported locale language. On first run,
 * marked by a sentinel stored value, it saves the device language at once; later, when the two
 * differ, it refreshes airports and then the trip store, and saves the new language only after
 * both succeed. Refresh errors go to the error reporter and leave the stored value unchanged, so
 * the next synchronize call tries again.
 */
package app.bound.language

import app.airport.AirportRepository
import app.locale2.SupportedLocaleResolver
import app.logging2.ErrorReporter
import app.preferences.MdsLanguagePreferences
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import logging.Logger2

class SyncMdsLanguageInteractor(
    private val mdsLanguagePreferences: MdsLanguagePreferences,
    private val airportRepository: AirportRepository,
    private val localeProvider: SupportedLocaleResolver,
    private val refreshBoundCacheLangInteractor: RefreshBoundCacheLangInteractor
) {

    /**
     * Holds each refresh subscription started by updateMdsLanguage.
     */
    private val disposables = CompositeDisposable()

    fun synchronize() {
        val currentMdsLanguageCode = mdsLanguagePreferences.getMdsLanguage()
        val supportedDeviceLang = localeProvider.getSupportedLocale().language
        when {
            isLanguageNotSet(currentMdsLanguageCode) -> {
                Logger2.log("Initial state of application - set MDS language to $supportedDeviceLang")
                mdsLanguagePreferences.setMdsLanguage(supportedDeviceLang)
            }
            else -> {
                Logger2.log("Not initial state - current: $currentMdsLanguageCode supported: $supportedDeviceLang")
                // Example: stored de and device fr triggers a refresh; stored fr and device fr
                // does nothing.
                if (isLanguageDifferent(currentMdsLanguageCode, supportedDeviceLang!!)) {
                    Logger2.log("Update MDS language to $supportedDeviceLang ...")
                    updateMdsLanguage(supportedDeviceLang)
                }
            }
        }
    }

    private fun isLanguageNotSet(currentMdsLanguageCode: String): Boolean {
        return currentMdsLanguageCode == "MDS_LANGUAGE_NOT_SET"
    }

    private fun isLanguageDifferent(
        currentMdsLanguageCode: String,
        supportedDeviceLang: String
    ) = currentMdsLanguageCode != supportedDeviceLang

    private fun updateMdsLanguage(supportedDeviceLang: String) {
        disposables += createRefreshCompletable()
            .subscribe(
                {
                    Logger2.log("Set MDS language to $supportedDeviceLang")
                    mdsLanguagePreferences.setMdsLanguage(supportedDeviceLang)
                },
                { ErrorReporter.instance.reportException(it) }
            )
    }

    private fun createRefreshCompletable(): Completable {
        // andThen subscribes to the trip store refresh only after the airport refresh completes;
        // an airport error skips it.
        return airportRepository
            .refresh()
            .andThen(refreshBoundCacheLangInteractor.refresh())
    }
}
