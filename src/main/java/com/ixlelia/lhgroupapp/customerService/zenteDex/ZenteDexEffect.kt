/*
 * One-off actions the view model asks the fragment to perform; the fragment's handleEffect turns
 * each into navigation or nothing.
 */
package com.ixlelia.lhgroupapp.customerService.zenteDex

sealed class ZenteDexEffect {
    data class OnNavigateToHelpCenter(val boundId: String? = null): ZenteDexEffect()
    data object OnBackNavigation: ZenteDexEffect()
    class EmptyEffect protected constructor(): ZenteDexEffect()
    data object OnNavigateToAppFeedback : ZenteDexEffect()
}
