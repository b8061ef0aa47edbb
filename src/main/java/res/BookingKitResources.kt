package res

import com.ixlelia.lhgroupapp.R

/** Colours of the shared UI kit's form views (segmented control). */
object Colors {
    val segmentAccent: Int = R.color.segment_accent
    val segmentBackground: Int = R.color.segment_background
    val segmentText: Int = R.color.segment_text
}

/** Dimensions of the shared UI kit's form views. */
object Dimens {
    val segmentedStrokeWidth: Int = R.dimen.segmented_stroke_width
}

/** Fonts of the segmented control's checked and unchecked segments. */
object Fonts {
    val segmentCheckedFont: Int = R.font.bold
    val segmentUncheckedFont: Int = R.font.plain
}

/** Texts of the shared UI kit's form views. */
object Strings {
    val dateRangeText: Int = R.string.date_range_text
}
