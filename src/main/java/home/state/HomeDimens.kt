package home.state

import com.ixlelia.lhgroupapp.R

/** Dimensions of the home screen. */
object HomeDimens {
    /** Height of the header image; the containers below it overlap it by a part of it. */
    @JvmField val headerImageHeight: Int = R.dimen.headerImageHeight
}
