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

