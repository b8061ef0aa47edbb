/*
 * Builds a page whose view holds an app bar with a collapsing toolbar above a ComposeView.
 * onCreateView inflates that layout instead of the plain ComposeView from the parent class, and
 * onViewCreated binds the toolbar from the subclass's toolbarConfig before setting the themed
 * Compose content.
 */
package app.res

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.theme2.AppTheme
import app.toolbar2.CollapsingToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.databinding.FragmentCollapsingToolbarWithComposeViewBinding
import app.viewbinding.FragmentViewBindings
import javax.inject.Inject

abstract class CollapsingToolbarFragment : ComposeFragment() {

    /**
     * Injected through the setter and must be set before onViewCreated, because configureToolbar
     * reads it there.
     */
    lateinit var toolbarConfigurator: CollapsingToolbarBinder
        @Inject set

    /**
     *  Configuration of the collapsing toolbar for this page.
     */
    protected abstract val toolbarConfig: ToolbarConfiguration

    protected open val isBackButtonShown: Boolean = true

    /**
     * Binds lazily to the fragment's view, so it can only be read once onCreateView has returned
     * the inflated layout.
     */
    private val binding: FragmentCollapsingToolbarWithComposeViewBinding by FragmentViewBindings.viewBinding(
        this,
        createBinding = FragmentCollapsingToolbarWithComposeViewBinding::bind,
    )

    @LayoutRes
    private val layoutId: Int = LayoutIds.fragmentCollapsingToolbarWithComposeView

    private fun configureToolbar() {
        // The copy always turns on withParallaxView, whatever the subclass configuration says.
        toolbarConfigurator.bindCollapsingToolbar(
            binding.contentBinding,
            configuration = toolbarConfig.copy(withParallaxView = true),
        )

        if (isBackButtonShown) {
            // The second false skips the animation, so pages with a back button open with the app
            // bar already collapsed.
            binding.appBarLayout.setExpanded(false, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()
        binding.composeView.setContent {
            AppTheme {
                initViewModel()
                Content()
            }
        }
    }
}
