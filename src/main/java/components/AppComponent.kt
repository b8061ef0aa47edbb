package components

import androidx.fragment.app.Fragment
import di.FragmentInjector
import di.appComponent as fragmentInjector

/** The app component, reached from [fragment] through the application (di.FragmentInjector). */
fun appComponent(fragment: Fragment): FragmentInjector = fragment.fragmentInjector()
