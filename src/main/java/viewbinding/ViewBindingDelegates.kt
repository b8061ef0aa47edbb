package viewbinding

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.viewbinding.viewBinding as sharedViewBinding
import kotlin.properties.ReadOnlyProperty

/** The fragment view-binding property of app.ui.viewbinding, under the package most fragments import. */
fun <T : Any> Fragment.viewBinding(
    factory: (View) -> T,
    destroyer: ((T) -> Unit)? = null,
): ReadOnlyProperty<Fragment, T> = sharedViewBinding(factory, destroyer)

/** The same property; the name some fragments use for a binding made with the layout's bind(). */
fun <T : Any> Fragment.viewBindingByBind(
    factory: (View) -> T,
    destroyer: ((T) -> Unit)? = null,
): ReadOnlyProperty<Fragment, T> = sharedViewBinding(factory, destroyer)

/** The context of the binding's root view. */
val ViewBinding.context: Context
    get() = root.context

fun ViewBinding.getStringValue(id: Int): String = root.context.getString(id)
