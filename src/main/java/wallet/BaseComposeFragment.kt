/*
 * A fragment base whose view is a ComposeView. It draws a Material-themed column with an optional
 * toolbar row above the subclass's CreateComposeView content. Members are injected in onAttach
 * through Hilt's EntryPoints on FragmentInjector, and view models use the activity's default
 * factory. The toolbar's back and close buttons fall back to navigateBack when the configuration
 * gives them no action.
 */
package wallet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.toolbar2.ToolbarConfiguration
import dagger.hilt.EntryPoints
import di.FragmentInjector

/**
 * A screen drawn with Compose: a toolbar as [toolbarConfiguration] asks for (title, back or exit
 * button, feedback button), and below it the screen's own [CreateComposeView].
 */
abstract class BaseComposeFragment : Fragment() {

    /** The screen's @Inject members come from the app component (di.FragmentInjector), before the view exists. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Asking the application context for the entry point uses the app-level component.
        // Injection runs before onCreateView, so injected members are ready when the content
        // composes.
        EntryPoints.get(context.applicationContext, FragmentInjector::class.java).inject(this)
    }

    /**
     * Views models this fragment requests are built by the activity's factory but still kept in
     * the fragment's own ViewModelStore.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * The default configuration is used unless a subclass overrides this getter to set the title
     * and buttons.
     */
    open val toolbarConfiguration: ToolbarConfiguration
        get() = ToolbarConfiguration()

    @Composable
    abstract fun CreateComposeView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed. For a
            // fragment view that owner is the view lifecycle, so nothing outlives onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Column(modifier = Modifier.fillMaxSize()) {
                        Toolbar(toolbarConfiguration)
                        CreateComposeView()
                    }
                }
            }
        }

    @Composable
    private fun Toolbar(configuration: ToolbarConfiguration) {
        val hasButtons = configuration.hasBackButton || configuration.hasExitButton || configuration.hasFeedbackButton
        // With no button and an empty title, no row is emitted at all, and the content starts at
        // the top of the column.
        if (!hasButtons && configuration.title.isEmpty()) return
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (configuration.hasBackButton) {
                // When backButtonAction is null, the safe call yields null and navigateBack runs.
                // A given action returns Unit, which is not null, so it replaces navigateBack.
                TextButton(onClick = { configuration.backButtonAction?.invoke() ?: navigateBack() }) { Text("Back") }
            }
            Text(
                text = configuration.title,
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.weight(1f).padding(horizontal = 8.dp)
            )
            if (configuration.hasFeedbackButton) {
                // Feedback has no fallback, so a null action makes the tap do nothing.
                TextButton(onClick = { configuration.feedbackButtonAction?.invoke() }) { Text("Feedback") }
            }
            if (configuration.hasExitButton) {
                TextButton(onClick = { configuration.exitButtonAction?.invoke() ?: navigateBack() }) { Text("Close") }
            }
        }
    }

    /** Leaves the screen: up in the navigation graph, or the activity's back handling outside one. */
    protected fun navigateBack() {
        // findNavController throws outside a NavHost, and runCatching turns that into false.
        // navigateUp also returns false when there is nothing to go up to.
        val navigated = runCatching { findNavController().navigateUp() }.getOrDefault(false)
        // In both cases the activity's back dispatcher handles the press as a system back would.
        if (!navigated) requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
