package app.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.viewbinding.viewBinding
import kotlin.properties.ReadOnlyProperty

/** The fragment view-binding property (app.ui.viewbinding.viewBinding) in the call form with named arguments. */
object FragmentViewBindings {
    fun <T : Any> viewBinding(fragment: Fragment, createBinding: (View) -> T): ReadOnlyProperty<Fragment, T> =
        fragment.viewBinding(createBinding)
}
