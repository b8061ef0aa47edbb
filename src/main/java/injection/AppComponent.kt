package injection

import androidx.fragment.app.Fragment
import com.ixlelia.lhgroupapp.profile.overview.ProfileOverviewFragment
import com.ixlelia.lhgroupapp.travelDocuments.TravelDocumentsFragment
import dagger.hilt.EntryPoints

/**
 * The app component's injector for the fragments that inject themselves (appComponent().inject(this))
 * instead of through a Hilt base class. The app's singleton component implements it.
 */
interface AppComponentInjector {
    fun inject(fragment: TravelDocumentsFragment)
    fun inject(fragment: ProfileOverviewFragment)
}

/** The app component, reached from a fragment through the application. */
fun Fragment.appComponent(): AppComponentInjector =
    EntryPoints.get(requireContext().applicationContext, AppComponentInjector::class.java)
