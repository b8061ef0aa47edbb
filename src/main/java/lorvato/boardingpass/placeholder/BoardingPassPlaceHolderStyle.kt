/*
 * Bundles a flavor's title and subtitle text styles, the error icon row arrangement, and the text
 * alignment used when not loading.
 */
package lorvato.boardingpass.placeholder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

open class BoardingPassPlaceHolderStyle(
    val titleStyle: TextStyle,
    val subtitleStyle: TextStyle,
    val horizontalIconArrangement: Arrangement.Horizontal,
    val horizontalTextArrangement: TextAlign
)
