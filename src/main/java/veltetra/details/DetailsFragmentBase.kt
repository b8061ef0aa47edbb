package veltetra.details

import android.content.Context
import baggage.BaseComposeFragment
import di.Injector

/**
 * Base of the airport services page (VelteTraDetailsFragment): a Compose screen whose members the
 * app component (di.FragmentInjector) fills in onAttach.
 */
abstract class DetailsFragmentBase : BaseComposeFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Injector.component(this).inject(this)
    }
}
