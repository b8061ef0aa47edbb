package app.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.viewbinding.viewBinding as sharedViewBinding
import kotlin.properties.ReadOnlyProperty

/** The fragment view-binding property of app.ui.viewbinding, under the package some fragments import. */
fun <T : Any> Fragment.viewBinding(
    factory: (View) -> T,
    destroyer: ((T) -> Unit)? = null,
): ReadOnlyProperty<Fragment, T> = sharedViewBinding(factory, destroyer)

/** The binding property of a screen whose views must be released when its view goes (BookingResultFragment). */
fun <T : Any> Fragment.safeXViewBinding(factory: (View) -> T, destroyer: (T) -> Unit): ReadOnlyProperty<Fragment, T> =
    viewBinding(factory, destroyer)
