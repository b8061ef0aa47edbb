package feedbackview

/** One option of the feedback selection bar: its icon and its label. */
data class ClassAndStopsUiModelMapper(val iconResId: Int, val textResId: Int)
