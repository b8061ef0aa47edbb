/*
 * Draws a single-row status label whose background, padding, minimum height, icon and text color
 * all come from the current flavor's BrabeRixTheme. Each value is looked up by the given status.
 * The icon and the text share one color.
 */
package braberix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.res.AppDimenResources
import ui.compose.text.CopyText
import com.ixlelia.lhgroupapp.ui.compose.text.CopyTextStyle

@Composable
fun BrabeRix(
    text: String,
    modifier: Modifier = Modifier,
    status: Status = Status.NEUTRAL,
) {
    val theme = BrabeRixTheme.value
    // getValue cannot fail here, because StatusIcons maps all three statuses; the value is a
    // nullable drawable id, and null means no icon.
    val iconRes = theme.icon.icons.getValue(status)

    // The background is applied before the padding, so the padded area is filled too. The minimum
    // height applies inside the padding. For example, an error label in the "lh" flavor is at
    // least 16dp plus 2dp bottom padding, which is 18dp tall.
    Row(
        modifier = modifier
            .background(color = theme.backgroundColor.colors.getValue(status))
            .padding(
                if (status == Status.NEUTRAL) PaddingValues(0.dp) else theme.textPadding
            )
            .defaultMinSize(minHeight = theme.height),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spacer is added only together with the icon, so labels without an icon start flush
        // with the text.
        if (iconRes != null) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = theme.textColor.colors.getValue(status),
            )
            Spacer(modifier = Modifier.width(dimensionResource(AppDimenResources.iconSpacing)))
        }

        CopyText(
            text = text,
            style = CopyTextStyle.Assistive,
            color = theme.textColor.colors.getValue(status),
        )
    }
}
