package app.widgetres

import com.ixlelia.lhgroupapp.R

/** Dimensions of the flight widget. */
object WidgetDimenResources {
    @JvmField val icon_size: Int = R.dimen.icon_size
}
