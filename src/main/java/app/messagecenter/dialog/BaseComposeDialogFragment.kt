package app.messagecenter.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import dagger.hilt.EntryPoints
import di.FragmentInjector

/**
 * Base of the message center's Compose dialogs: the dialog's view is a [ComposeView] drawing
 * [CreateComposeView], disposed with the view's lifecycle. Its fields are filled in onAttach by
 * the app component (di.FragmentInjector).
 */
abstract class BaseComposeDialogFragment : DialogFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EntryPoints.get(context.applicationContext, FragmentInjector::class.java).inject(this)
    }

    /** The dialog's content. */
    @Composable
    abstract fun CreateComposeView()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { MaterialTheme { CreateComposeView() } }
    }
}
