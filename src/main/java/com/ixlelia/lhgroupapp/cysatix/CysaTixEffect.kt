/*
 * Defines the one-shot effects the CysaTix view model can send to its screen.
 */
package com.ixlelia.lhgroupapp.cysatix

sealed class CysaTixEffect {
    data class TriggerSearch(val wasSdkInitialized: Boolean) : CysaTixEffect()

    data object Close : CysaTixEffect()
}
