package app.ui.binding

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.viewbinding.viewBinding as sharedViewBinding
import kotlin.properties.ReadOnlyProperty

/** The fragment view-binding property of app.ui.viewbinding, under the package some fragments import. */
fun <T : Any> Fragment.viewBinding(
    factory: (View) -> T,
    destroyer: ((T) -> Unit)? = null,
): ReadOnlyProperty<Fragment, T> = sharedViewBinding(factory, destroyer)

/** The same, with the fragment passed first (the form some pages call). */
fun <T : Any> viewBinding(fragment: Fragment, factory: (View) -> T): ReadOnlyProperty<Fragment, T> =
    fragment.viewBinding(factory)
