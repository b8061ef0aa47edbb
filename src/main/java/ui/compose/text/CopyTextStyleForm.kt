package ui.compose.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.theme2.GroupAppTheme
import com.ixlelia.lhgroupapp.ui.compose.text.CopyTextStyle

/** CopyText with a named [CopyTextStyle] instead of a [CopyTextType]. */
@Composable
fun CopyText(
    text: String,
    style: CopyTextStyle,
    modifier: Modifier = Modifier,
    color: Color = GroupAppTheme.colors.text,
    textAlign: TextAlign? = null,
) = CopyText(text, style.type, modifier, color, textAlign)

/** CopyText of a string resource, for callers that name the resource textResId. */
@JvmName("CopyTextOfResource")
@Composable
fun CopyText(
    @androidx.annotation.StringRes textResId: Int,
    type: CopyTextType,
    modifier: Modifier = Modifier,
    color: Color = GroupAppTheme.colors.text,
    textAlign: TextAlign? = null,
) = CopyText(stringId = textResId, type = type, modifier = modifier, color = color, textAlign = textAlign)
