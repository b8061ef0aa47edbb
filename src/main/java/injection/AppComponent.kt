package injection

import androidx.fragment.app.Fragment
import di.FragmentInjector
import di.appComponent as fragmentInjector

/** The app component, reached from a fragment through the application (di.FragmentInjector). */
fun Fragment.appComponent(): FragmentInjector = fragmentInjector()
