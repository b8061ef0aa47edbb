package base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.fragment.BaseFragment
import java.lang.reflect.ParameterizedType

/**
 * A screen bound to its layout [layoutResId] through the view binding class [B] (its static
 * `bind(View)`); once the view exists, [setUpContent] fills it. [binding] lives while the view does.
 */
abstract class BaseBindingFragment<B : ViewBinding> : BaseFragment() {

    lateinit var analytics: AnalyticsTracker

    abstract val viewModel: ViewModel

    protected abstract val layoutResId: Int

    override val layoutId: Int
        get() = layoutResId

    private var viewBinding: B? = null

    val binding: B
        get() = checkNotNull(viewBinding) { "binding is only there while the view exists" }

    abstract fun setUpContent(savedInstanceState: Bundle?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding = bind(view)
        super.onViewCreated(view, savedInstanceState)
        setUpContent(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    @Suppress("UNCHECKED_CAST")
    private fun bind(view: View): B {
        // The first parameterized superclass names B (a screen may extend a subclass of this one).
        var type = javaClass.genericSuperclass
        while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
        val bindingClass = type.actualTypeArguments[0] as Class<B>
        return bindingClass.getMethod("bind", View::class.java).invoke(null, view) as B
    }
}
