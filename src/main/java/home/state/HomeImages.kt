package home.state

import com.ixlelia.lhgroupapp.R

/** Images of the home screen. */
object HomeImages {
    /** The header image at the top of the home screen. */
    @JvmField val headerImage: Int = R.drawable.headerImage
}
