package layouts

import com.ixlelia.lhgroupapp.R

/** Layouts of the shared dialog fragments. */
object LayoutIds {
    @JvmField val BLUR_DIALOG: Int = R.layout.dialog_blur
}
