/*
 * Hosts the PNR transfer dialog in a fragment. It reads the PNR count from its arguments and
 * passes it to the view model's factory, then renders the view model's state and sends UI events
 * back through push. When the view model emits DismissDialog, the fragment closes itself.
 */
package app.brivolia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.lazyNone
import app.effect.onEvent
import app.fragment.getOrCreateArguments
import dagger.hilt.android.lifecycle.withCreationCallback

class BrivoLiaDialogFragment : BrivoLiaDialogFragmentBase() {

    /**
     * Read lazily on first use, so withPnrsAmount must store the count before the view model is
     * first requested.
     */
    private val pnrsAmount by lazyNone {
        getOrCreateArguments().getInt(PNRS_AMOUNT)
    }
    /**
     * The Hilt creation callback hands the stored count to the view model's factory when the view
     * model is first built.
     */
    private val viewModel: BrivoLiaDialogViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<BrivoLiaDialogViewModel.Factory> { creator ->
                creator.create(pnrsAmount)
            }
        }
    )
    @Composable
    override fun CreateComposeView() {
        val state by viewModel.state.collectAsStateWithLifecycle()

        BrivoLiaDialog(
            state = state,
            push = viewModel::sendUiEvent
        )

        // Effects are one-off signals, and DismissDialog closes this fragment.
        viewModel.effects.onEvent { effect ->
            when (effect) {
                BrivoLiaEffect.DismissDialog -> dismiss()
            }
        }
    }

    /**
     * Returns this same fragment for chaining, and must be called before the fragment is shown.
     */
    fun withPnrsAmount(value: Int): BrivoLiaDialogFragment = apply {
        getOrCreateArguments().putInt(PNRS_AMOUNT, value)
    }

    companion object {
        private const val PNRS_AMOUNT = "PNRS_AMOUNT"
    }
}
