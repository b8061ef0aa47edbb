package toolbar

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/** How a page's collapsing toolbar behaves. */
data class CollapsingToolbarConfig(val isAlwaysCollapsed: Boolean = false)

/** Sets a page's collapsing toolbar up by its config: one always collapsed stays so. */
class CollapsingToolbarConfigurator {

    fun configure(toolbar: CollapsingToolbarLayout, config: CollapsingToolbarConfig) {
        if (config.isAlwaysCollapsed) {
            (toolbar.parent as? AppBarLayout)?.setExpanded(false, false)
        }
    }
}
