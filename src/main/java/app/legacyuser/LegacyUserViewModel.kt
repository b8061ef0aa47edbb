/*
 * Turns the checker's legacy-user stream into LiveData so the UI can observe it.
 */
package app.legacyuser

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import viewmodel.BaseViewModel
import legacyuser.LegacyUserChecker

class LegacyUserViewModel(isLegacyUserInteractor: LegacyUserChecker) : BaseViewModel() {

    val legacyUser: LiveData<Boolean>

    init {
        // distinctUntilChanged drops consecutive equal values, so observers are only notified when
        // the flag flips.
        val legacyUserFlow = isLegacyUserInteractor.observeLegacyUser().toFlowable().distinctUntilChanged()
        legacyUser = legacyUserFlow.toLiveData()
    }
}
