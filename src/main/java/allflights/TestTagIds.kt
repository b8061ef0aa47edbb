package allflights

import com.ixlelia.lhgroupapp.R

/** Test tags of the trips tab's screens. */
object TestTagIds {
    /** The empty state's title (ZenriTroReady). */
    val title: Int get() = R.id.zenritro_title
}
