package app.widgetres

import com.ixlelia.lhgroupapp.R

/** Test tag ids of the flight widget's header. */
object WidgetIdResources {
    @JvmField val header_text: Int = R.id.header_text
    @JvmField val header_icon: Int = R.id.header_icon
}
