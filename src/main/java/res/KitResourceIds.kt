package res

import com.ixlelia.lhgroupapp.R

/** Drawables of the shared UI kit's views. */
object Drawables {
    val syncError: Int = R.drawable.sync_error
    val syncSuccess: Int = R.drawable.sync_success
    val dialogIcon: Int = R.drawable.dialogIcon
}

/** View ids of the shared UI kit's layouts. */
object Ids {
    val progressBar: Int = R.id.progressBar
    val icon: Int = R.id.icon
}

/** The styleable attributes the shared UI kit's views read. */
object Styleable {
    @JvmField val ProButton: IntArray = R.styleable.ProButton
    val ProButton_clickableBackground: Int = R.styleable.ProButton_clickableBackground
    val ProButton_disabledBackground: Int = R.styleable.ProButton_disabledBackground
    val ProButton_applyMaskOnBackgroundClick: Int = R.styleable.ProButton_applyMaskOnBackgroundClick
}

/** The styleable attributes of NonDraggableAppBarLayout. */
object Styleables {
    @JvmField val NonDraggableAppBarLayout: IntArray = R.styleable.NonDraggableAppBarLayout
    val NonDraggableAppBarLayout_separatorType: Int = R.styleable.NonDraggableAppBarLayout_separatorType
}
