package di

import androidx.fragment.app.Fragment
import dagger.hilt.EntryPoints

/**
 * The app component's injector for the fragments that inject themselves in onAttach instead of
 * through a Hilt base class. The app's singleton component implements it and injects the members of
 * the fragment it is handed, by the fragment's class.
 */
interface FragmentInjector {
    fun inject(fragment: Fragment)
    fun injectWebView(fragment: Fragment)
    fun injectAddBookingWebViewFragment(fragment: Fragment)
    fun injectPnrRetrievalFragment(fragment: Fragment)
}

private fun Fragment.fragmentInjector(): FragmentInjector =
    EntryPoints.get(requireContext().applicationContext, FragmentInjector::class.java)

/** The injector under the names its callers reach it by. */
object Injector {
    fun component(fragment: Fragment): FragmentInjector = fragment.fragmentInjector()

    fun get(fragment: Fragment): FragmentInjector = fragment.fragmentInjector()
}

object FragmentComponents {
    fun componentFor(fragment: Fragment): FragmentInjector = fragment.fragmentInjector()
}

fun Fragment.appComponent(): FragmentInjector = fragmentInjector()

fun onboardingComponent(fragment: Fragment): FragmentInjector = fragment.fragmentInjector()

fun fragmentComponent(fragment: Fragment): FragmentInjector = fragment.fragmentInjector()

fun lorvaToComponent(fragment: Fragment): FragmentInjector = fragment.fragmentInjector()

object AppComponentProvider {
    fun from(fragment: Fragment): FragmentInjector = fragment.fragmentInjector()
}
