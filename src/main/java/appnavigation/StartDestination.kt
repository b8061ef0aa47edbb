package appnavigation

import androidx.annotation.IdRes
import com.ixlelia.lhgroupapp.R

/** The first screens MainActivity chooses between before the tabs (AppStateViewModel decides). */
sealed class StartDestination(@IdRes override val destinationId: Int) : RootDestination {
    data object Onboarding : StartDestination(R.id.introFragment)

    data object Consent : StartDestination(R.id.illustrated_destination)

    data object Login : StartDestination(R.id.loginFragment)
}
