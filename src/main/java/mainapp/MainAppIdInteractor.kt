package mainapp

import com.ixlelia.lhgroupapp.R
import javax.inject.Inject

/**
 * The destination id of the main app: the root graph's start destination (the home tab). Navigations
 * that rebuild a screen over the main app pop back to it (non-inclusive), so it stays at the bottom.
 */
class MainAppIdInteractor @Inject constructor() {

    val mainAppId: Int get() = R.id.nav_home

    /** The same id under the call forms other callers use. */
    fun execute(): Int = mainAppId

    fun getCurrentAppId(): Int = mainAppId

    @JvmName("mainAppIdCall")
    fun getMainAppId(): Int = mainAppId
}
