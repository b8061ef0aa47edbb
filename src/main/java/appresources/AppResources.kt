package appresources

import com.ixlelia.lhgroupapp.R

/** Drawables of the shared UI kit, under the names the kit views use. */
object AppDrawables {
    val errorIcon: Int = R.drawable.error_icon
}

/** Layouts of the shared UI kit, under the names the kit views use. */
object LayoutIds {
    val overlayInfoLayout: Int = R.layout.overlay_info_layout
}
