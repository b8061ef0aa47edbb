package identity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseView
import di.FragmentComponents

/**
 * Base of the account screens that bind a layout: the layout is inflated from getLayoutId(), the
 * members are injected in onAttach (subclasses read injected fields right after super.onAttach),
 * and onBoundView runs once the view and its binding exist.
 */
abstract class BaseFragment : Fragment(), BaseView {

    abstract val binding: ViewBinding

    abstract fun getLayoutId(): Int

    open fun onBoundView(savedInstanceState: Bundle?) = Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentComponents.componentFor(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding
        onBoundView(savedInstanceState)
    }

    override fun getScreenState(): Bundle = arguments ?: Bundle()

    override fun getViewContext(): Context = requireContext()

    override fun requireViewLifecycle(): LifecycleOwner = viewLifecycleOwner
}
