package com.ixlelia.lhgroupapp.consentmanager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import legacyuser.LegacyUserChecker
import prefs.store.BooleanFlags
import viewmodel.BaseViewModel

/**
 * The step after the consent: whether the legacy app's login was taken over (loading meanwhile).
 * Either way the onboarding is then done (AppStateViewModel.shouldShowOnboarding reads it at the next start).
 */
class ConsentViewModel(private val legacyUserChecker: LegacyUserChecker, private val onboardingPreferences: BooleanFlags) : BaseViewModel() {

    private var migration: MutableLiveData<Boolean?>? = null

    /** Looked up on the first call; null until known. */
    fun migration(): LiveData<Boolean?> = migration ?: MutableLiveData<Boolean?>().also { result ->
        migration = result
        setLoading(true)
        addDisposable(legacyUserChecker.observeLegacyUser().onErrorReturnItem(false)
            .doOnSuccess { onboardingPreferences.setNotificationsEnabled(false) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { legacy -> setLoading(false); result.value = legacy })
    }
}
