/*
 * Picks the ViewModelProvider.Factory for a view model: the owner's default factory when the owner
 * offers one, otherwise the fragment's own default factory.
 */
package com.dorvomex.sdk.llprivate

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // An owner that does not implement HasDefaultViewModelProviderFactory falls back to the
        // fragment.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
