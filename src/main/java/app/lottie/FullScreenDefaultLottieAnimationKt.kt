/*
 * Draws a full-screen loading state: a box fills its parent and centers a column holding a text
 * label above a Lottie animation. The label defaults to a loading string resource. It doubles as
 * the box's accessibility description, so a custom string changes both. The box also carries a
 * test tag taken from a resource id, which lets UI tests locate it. Horizontal padding for the
 * column comes from a dimension resource.
 */
package app.lottie

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import app.res.AppDimenResources
import app.res.ColorRes
import app.res.ResourceIds

import app.ui.compose.lottieAnimation
import app.ui.compose.testTagResId

import ui.compose.text.CopyText
import ui.compose.text.MediumCopyTextType

@Composable
fun FullScreenLoadingAnimation(
  modifier: Modifier = Modifier,
  contentDescription: String = stringResource(ResourceIds.loadingText)
) {
  Box(
    modifier = modifier
      .fillMaxWidth()
      .fillMaxHeight()
      .semantics(mergeDescendants = true) {
        // Merging descendants groups the box and its children into one accessibility node that
        // carries this description.
        this.contentDescription = contentDescription
      }
      .testTagResId(ColorRes.fullScreenLoadingAnimation),
    contentAlignment = Alignment.Center,
  ) {
    Column(
      modifier = Modifier
        .padding(horizontal = dimensionResource(AppDimenResources.horizontalPadding))
        .fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {

      // Equally weighted spacers above and below keep the content vertically centered
      Spacer(modifier = Modifier.weight(1f))

      // Showing contentDescription here keeps the visible label and the spoken label identical.
      CopyText(
        text = contentDescription,
        style = MediumCopyTextType.instance,
        textAlign = TextAlign.Center
      )
      // The top padding from a dimension resource spaces the animation away from the label above
      // it.
      lottieAnimation(
        modifier = Modifier
          .fillMaxHeight()
          .padding(top = dimensionResource(AppDimenResources.loadingAnimationTopPadding))
      )
      Spacer(modifier = Modifier.weight(1f))
    }
  }
}
