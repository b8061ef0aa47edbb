/*
 * Assigns the four dependencies a DI component supplies to the fragment's fields, one by one,
 * without creating or checking any of them.
 */
package com.ixlelia.lhgroupapp.travelDocuments.vaccination

import androidx.lifecycle.ViewModelProvider
import certificate.VaccinationCertificateUiComponent
import navigation.Navigator
import state.StateHolder

/** Injects VaccinationCertificateFragment's members (its fields are internal, so the Java component sets them from here). */
object VaccinationCertificateFragment_MembersInjector {
    @JvmStatic
    fun injectMembers(
        instance: VaccinationCertificateFragment,
        viewModelFactory: ViewModelProvider.Factory,
        navigator: Navigator,
        uiComponent: VaccinationCertificateUiComponent,
        stateHolder: StateHolder,
    ) {
        instance.viewModelFactory = viewModelFactory
        instance.navigator = navigator
        instance.uiComponent = uiComponent
        instance.stateHolder = stateHolder
    }
}
