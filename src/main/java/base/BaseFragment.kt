/*
 * Inflates layoutId for a page, then calls the one-argument onViewCreated hook that subclasses
 * override for view set-up. The hook runs after the framework's onViewCreated.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/** A page that injects itself on attach: its layout [layoutId], its [binding], views set up in [onViewCreated]. */
abstract class BaseFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    abstract val binding: ViewBinding

    abstract val layoutId: Int

    open fun onViewCreated(savedInstanceState: Bundle?) {}

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(savedInstanceState)
    }
}
