package com.ixlelia.lhgroupapp.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import factory.ViewModelFactory

/**
 * Written from its caller (`viewModels(factoryProducer = assistedViewModelsProvider { factory to input })`):
 * a view-model factory that creates the view model with its assisted factory and input.
 */
fun <VM : ViewModel, I> assistedViewModelsProvider(
    factoryAndInput: () -> Pair<ViewModelFactory<VM, I>, I>
): () -> ViewModelProvider.Factory = {
    object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            factoryAndInput().let { (factory, input) -> factory.create(input) as T }
    }
}
