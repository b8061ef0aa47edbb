/*
 * Renders a ZenraNorUiModel as a primary or secondary button, chosen by its style, with a shared
 * test tag and margins.
 */
package zenranor

import irreg.ButtonStyle
import irreg.ZenraNorUiModel
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.res.AppDimenResources
import app.res.AppTestTag
import app.ui.compose.TestTagModifiers
import dimens.DimensionResources
import ui.compose.button.PrimaryButton
import ui.compose.button.SecondaryButton

@Composable
fun ZenraNorComposable(uiModel: ZenraNorUiModel, onClick: () -> Unit) {
  // Any style other than PRIMARY falls back to the secondary button.
  if (uiModel.type == ButtonStyle.PRIMARY) {
    // Text, modifier, enabled flag and click callback are passed by position, in the same order
    // for both buttons.
    PrimaryButton(uiModel.text, createButtonModifier(), uiModel.enabled, onClick)
  } else {
    SecondaryButton(uiModel.text, createButtonModifier(), uiModel.enabled, onClick)
  }
}

@Composable
private fun createButtonModifier(): Modifier {
  val modifier = TestTagModifiers.testTagResId(Modifier, AppTestTag.IRREG_BUTTON)
  // The values run start, top, end, bottom: horizontal margins on both sides, none above, and a
  // bottom margin below.
  val margins = PaddingValues(
    DimensionResources.dimension(AppDimenResources.buttonMarginHorizontal),
    0.dp,
    DimensionResources.dimension(AppDimenResources.buttonMarginHorizontal),
    DimensionResources.dimension(AppDimenResources.buttonMarginBottom)
  )
  return modifier.padding(margins)
}
