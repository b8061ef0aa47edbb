/*
 * Holds the three consent toggles (analytics, personalization, advertising) as LiveData and writes
 * them back through ConsentUpdater. The toggles are first read lazily from the stored consent
 * status. saveSettings, acceptAll and rejectAll all pass through applyConsent, which compares the
 * new choice with the previous UI state, adjusts the flags, publishes them and stores them.
 * acceptAll, rejectAll and refreshConsent also end the flow. They save the consent versions, clear
 * the opt-in flag and publish a one-time event, which is read through getEvents or consentResult.
 */
package privacy

import app.consent.ConsentCategoryMapper
import app.consent.ConsentUpdater
import app.consent.ConsentVersionSaver
import app.events.PublishEvent
import app.privacy.PrivacySettingsUiModel
import consent.ConsentSettings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlelia.lhgroupapp.privacysettings.consentmanager.PrivacySettingsShowReason
import app.common.lazyNone
import app.livedata.mutableLiveDataOf
import prefs.store.BooleanFlags
import viewmodel.BaseViewModel
import livedata.map

class PrivacySettingsViewModel(
    private val getUserConsentInteractor: ConsentCategoryMapper,
    private val setUserConsentInteractor: ConsentUpdater,
    private val navigationPreferences: BooleanFlags,
    private val acknowledgeCurrentConsentInteractor: ConsentVersionSaver
) : BaseViewModel() {

    /**
     * Carries the one-shot "flow finished" event; observers read it through the read-only state
     * view.
     */
    private val mutableState = MutableLiveData<PublishEvent<Unit>>()
    private val state: LiveData<PublishEvent<Unit>> = mutableState
    /**
     * Built on first access, so the stored consent status is read only when the settings are first
     * needed.
     */
    private val uiState: MutableLiveData<PrivacySettingsUiModel> by lazyNone { createUiState() }

    // Set once applyConsent has stored the consent, so completing the flow does not store it again
    private var consentApplied = false

    /**
     * Does nothing while the UI LiveData holds no value; otherwise it stores the current toggles
     * as they stand.
     */
    private fun saveConsent() {
        val consentSettings = getPrivacySettingsState().value?.let(::toConsentSettings)
        if (consentSettings != null) {
            setUserConsentInteractor.applyConsent(consentSettings)
        }
    }

    private fun toConsentSettings(uiModel: PrivacySettingsUiModel): ConsentSettings {
        return ConsentSettings(
            uiModel.analyticsChecked,
            uiModel.personalizationChecked,
            uiModel.advertisingChecked
        )
    }

    /**
     * The advertising hint starts out equal to the stored advertising consent.
     */
    private fun createUiState(): MutableLiveData<PrivacySettingsUiModel> {
        val initialState = getUserConsentInteractor.consentStatus.let {
            PrivacySettingsUiModel(
                analyticsChecked = it.agreedAnalytics,
                personalizationChecked = it.agreedPersonalization,
                advertisingChecked = it.agreedAdvertising,
                showAdvertisingHint = it.agreedAdvertising
            )
        }
        return mutableLiveDataOf(initialState)
    }

    // Advertising is granted while it was not granted before and analytics or personalization is missing
    private fun isAdvertisingOnlyOptIn(
        analyticsConsented: Boolean,
        personalizationConsented: Boolean,
        advertisingConsented: Boolean
    ): Boolean {
        // Example: the previous advertising toggle is off and the new choice is (false, true,
        // true); the result is true, so applyConsent also turns analytics and personalization on.
        val uiModel = getPrivacySettingsState().value
        return (uiModel == null || !uiModel.advertisingChecked) && advertisingConsented &&
            (!analyticsConsented || !personalizationConsented)
    }

    // Analytics or personalization is withdrawn while advertising stays granted
    private fun isAnyConsentRevoked(
        analyticsConsented: Boolean,
        personalizationConsented: Boolean,
        advertisingConsented: Boolean
    ): Boolean {
        // A null previous model makes both comparisons false. Example: previous analytics on, new
        // choice (false, true, true); the result is true, so applyConsent stores advertising as
        // off.
        val uiModel = getPrivacySettingsState().value
        return (uiModel?.analyticsChecked == true && !analyticsConsented ||
            uiModel?.personalizationChecked == true && !personalizationConsented) &&
            advertisingConsented
    }

    /**
     * applyConsent sets consentApplied, so completeConsentChange does not store the consent a
     * second time before finishing.
     */
    fun acceptAll() {
        setAllConsent(true)
        completeConsentChange()
    }

    private fun setAllConsent(agree: Boolean) = applyConsent(agree, agree, agree)

    fun rejectAll() {
        setAllConsent(false)
        completeConsentChange()
    }

    /**
     * Stores the current toggles only if no consent was applied earlier in this view model, then
     * finishes the flow.
     */
    fun refreshConsent() {
        completeConsentChange()
    }

    /**
     * Applies and stores the choice but does not finish the flow, so no event is published.
     */
    fun saveSettings(privacySettingsUiModel: PrivacySettingsUiModel) {
        applyConsent(
            privacySettingsUiModel.analyticsChecked,
            privacySettingsUiModel.personalizationChecked,
            privacySettingsUiModel.advertisingChecked
        )
    }

    private fun completeConsentChange() {
        if (!consentApplied) {
            saveConsent()
        }
        finishConsentFlow()
    }

    /**
     * The flag is set first, and both checks must run before the LiveData is overwritten, because
     * they compare against the previous toggles.
     */
    private fun applyConsent(analyticsConsented: Boolean, personalizationConsented: Boolean, advertisingConsented: Boolean) {
        consentApplied = true
        val isAdvertisingOnlyOptIn = isAdvertisingOnlyOptIn(analyticsConsented, personalizationConsented, advertisingConsented)
        val isAnyConsentRevoked = isAnyConsentRevoked(analyticsConsented, personalizationConsented, advertisingConsented)

        // Example: previous all off, new choice (false, false, true). The opt-in check is true and
        // the revoke check is false, so all three flags come out true.
        val adjustedAdvertisingConsent = advertisingConsented && !isAnyConsentRevoked
        val adjustedAdConsent = analyticsConsented || isAdvertisingOnlyOptIn
        val adjustedPersonalizationConsent = personalizationConsented || isAdvertisingOnlyOptIn

        // The adjusted advertising value is passed for both of the last two arguments, so the hint
        // follows the stored advertising consent.
        val uiModel = PrivacySettingsUiModel(
            adjustedAdConsent,
            adjustedPersonalizationConsent,
            adjustedAdvertisingConsent,
            adjustedAdvertisingConsent
        )
        // Must come before saveConsent, which reads the value back from this LiveData;
        // LiveData.setValue has to run on the main thread.
        getPrivacySettingsState().setValue(uiModel)

        saveConsent()
    }

    private fun finishConsentFlow() {
        // Versions are saved and the flag is cleared before the event goes out, so observers
        // reacting to it see the finished state.
        acknowledgeCurrentConsentInteractor.saveVersions()
        navigationPreferences.setOptedIn(false)
        mutableState.setValue(PublishEvent(Unit))
    }

    /**
     * Returns null only when the settings LiveData holds no value.
     */
    fun getCurrentConsent(): ConsentSettings? {
        return getPrivacySettings().value?.let(::toConsentSettings)
    }

    /**
     * Any other reason leaves the toggles and stored consent unchanged.
     */
    fun onShowReason(reason: PrivacySettingsShowReason) {
        if (reason == PrivacySettingsShowReason.VERSION_UPDATE) {
            // A consent version update resets the stored consent
            resetConsent()
        }
    }

    /**
     * Clears the UI toggles before the stored consent; it neither finishes the flow nor sets
     * consentApplied.
     */
    private fun resetConsent() {
        getPrivacySettingsState().setValue(PrivacySettingsUiModel(false, false, false, false))
        setUserConsentInteractor.resetConsent()
    }

    fun getPrivacySettings(): LiveData<PrivacySettingsUiModel> {
        return getPrivacySettingsState()
    }

    /** The finished consent flow (consent screens): each event's content read once. */
    fun consentResult(): LiveData<ConsentResult> = state.map { ConsentResult(it.getContentIfNotHandled()) }

    fun getEvents(): LiveData<PublishEvent<Unit>> {
        return state
    }

    /**
     * Single access point for the lazily created LiveData; the first call creates it.
     */
    private fun getPrivacySettingsState(): MutableLiveData<PrivacySettingsUiModel> {
        return uiState
    }
}
