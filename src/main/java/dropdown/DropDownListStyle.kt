/*
 * Groups the drop-down list's visual settings into one immutable value, with a factory for the
 * default outlined look.
 */
package dropdown

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The look of DropDownList: its border and background, paddings, texts and where its arrow sits. */
class DropDownListStyle(
    val borderColor: Color,
    val shape: Shape,
    val backgroundColor: Color,
    val contentPadding: PaddingValues,
    val underlineColor: Color,
    val minHeight: Dp,
    val spacing: Dp,
    val labelTextStyle: TextStyle,
    val valueTextStyle: TextStyle,
    val showIconInline: Boolean,
) {
    /**
     * The default is a grey border with 4 dp rounded corners and no background or underline colour
     * (Color.Unspecified). It has 12 dp start and 8 dp end padding, a minimum height of 50 dp, a
     * 12 sp label over a 16 sp value, and the arrow not inline.
     */
    companion object {
        /** The outlined field (the measures of DropDownListTheme.OutlinedTheme). */
        fun default() = DropDownListStyle(
            borderColor = Color.Gray,
            shape = RoundedCornerShape(4.dp),
            backgroundColor = Color.Unspecified,
            contentPadding = PaddingValues(start = 12.dp, end = 8.dp),
            underlineColor = Color.Unspecified,
            minHeight = 50.dp,
            spacing = 0.dp,
            labelTextStyle = TextStyle(fontSize = 12.sp),
            valueTextStyle = TextStyle(fontSize = 16.sp),
            showIconInline = false,
        )
    }
}
