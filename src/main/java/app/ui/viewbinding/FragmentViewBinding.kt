package app.ui.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment property holding the binding of the fragment's current view: made by [factory] from
 * the view on first read, kept until the view is destroyed, then handed to [destroyer] and
 * dropped, so the next view gets a new binding. Reading it while the fragment has no view throws.
 */
fun <T : Any> Fragment.viewBinding(
    factory: (View) -> T,
    destroyer: ((T) -> Unit)? = null,
): ReadOnlyProperty<Fragment, T> = FragmentViewBindingProperty(factory, destroyer)

private class FragmentViewBindingProperty<T : Any>(
    private val factory: (View) -> T,
    private val destroyer: ((T) -> Unit)?,
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        // viewLifecycleOwner throws while the fragment has no view, as requireView does.
        val viewLifecycle = thisRef.viewLifecycleOwner.lifecycle
        val created = factory(thisRef.requireView())
        binding = created
        viewLifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                // Handed over before it is dropped: a destroyer that reads the property gets this binding, not a
                // new one made from the dying view and kept for the next view.
                val current = binding
                if (current != null) destroyer?.invoke(current)
                binding = null
            }
        })
        return created
    }
}
