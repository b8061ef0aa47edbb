/*
 * Holder objects that re-export the app's R ids for the shared UI kit's views: drawables, view
 * ids, and styleable arrays with their attribute indices. The arrays carry @JvmField, so Java
 * reads them as static fields. The plain Int properties are reached from Java through the object's
 * INSTANCE getters.
 */
package res

import com.ixlelia.lhgroupapp.R

/** Drawables of the shared UI kit's views. */
object Drawables {
    val syncError: Int = R.drawable.sync_error
    val syncSuccess: Int = R.drawable.sync_success
    val dialogIcon: Int = R.drawable.dialogIcon
    val segmentChecked: Int = R.drawable.segment_checked
    val segmentUnchecked: Int = R.drawable.segment_unchecked
}

/** View ids of the shared UI kit's layouts. */
object Ids {
    val progressBar: Int = R.id.progressBar
    val icon: Int = R.id.icon
}

/** The styleable attributes the shared UI kit's views read. */
object Styleable {
    /**
     * Styleable pairs: the IntArray is what obtainStyledAttributes takes, and each Int beside it
     * is an index into the TypedArray that call returns, valid only with its own array;
     * ProButton_clickableBackground, for example, indexes the ProButton array.
     */
    @JvmField val ProButton: IntArray = R.styleable.ProButton
    val ProButton_clickableBackground: Int = R.styleable.ProButton_clickableBackground
    val ProButton_disabledBackground: Int = R.styleable.ProButton_disabledBackground
    val ProButton_applyMaskOnBackgroundClick: Int = R.styleable.ProButton_applyMaskOnBackgroundClick
    @JvmField val DateSinglePickerEditText: IntArray = R.styleable.DateSinglePickerEditText
    val DateSinglePickerEditText_pickerTitle: Int = R.styleable.DateSinglePickerEditText_pickerTitle
    @JvmField val DateRangePickerEditText: IntArray = R.styleable.DateRangePickerEditText
    val DateRangePickerEditText_pickerTitle: Int = R.styleable.DateRangePickerEditText_pickerTitle
    val DatePicker_startDateMargin: Int = R.styleable.DatePicker_startDateMargin
    val DatePicker_endDateMargin: Int = R.styleable.DatePicker_endDateMargin
}

/** The styleable attributes of NonDraggableAppBarLayout. */
object Styleables {
    /**
     * A second holder of the same kind, for NonDraggableAppBarLayout and SegmentedGroup; all nine
     * SegmentedGroup indices below pair with the SegmentedGroup array.
     */
    @JvmField val NonDraggableAppBarLayout: IntArray = R.styleable.NonDraggableAppBarLayout
    val NonDraggableAppBarLayout_separatorType: Int = R.styleable.NonDraggableAppBarLayout_separatorType
    @JvmField val SegmentedGroup: IntArray = R.styleable.SegmentedGroup
    val SegmentedGroup_strokeWidth: Int = R.styleable.SegmentedGroup_strokeWidth
    val SegmentedGroup_checkedColor: Int = R.styleable.SegmentedGroup_checkedColor
    val SegmentedGroup_checkedStrokeColor: Int = R.styleable.SegmentedGroup_checkedStrokeColor
    val SegmentedGroup_uncheckedStrokeColor: Int = R.styleable.SegmentedGroup_uncheckedStrokeColor
    val SegmentedGroup_checkedTextColor: Int = R.styleable.SegmentedGroup_checkedTextColor
    val SegmentedGroup_uncheckedTextColor: Int = R.styleable.SegmentedGroup_uncheckedTextColor
    val SegmentedGroup_uncheckedColor: Int = R.styleable.SegmentedGroup_uncheckedColor
    val SegmentedGroup_cornerRadius: Int = R.styleable.SegmentedGroup_cornerRadius
    val SegmentedGroup_checkedFont: Int = R.styleable.SegmentedGroup_checkedFont
}
