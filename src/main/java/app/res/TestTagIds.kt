package app.res

import com.ixlelia.lhgroupapp.R

/** Test tags of the feedback success screen's buttons. */
object TestTagIds {
    val success_close_button: Int get() = R.id.success_close_button
    val success_help_button: Int get() = R.id.success_help_button
}
