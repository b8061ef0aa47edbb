package lhtheme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.theme4.LhTypography as Styles

/** The "lh" flavor's text styles as some feature themes read them; built on app.theme4.LhTypography. */
object LhTypography {
    val title: TextStyle = Styles.detailsHeader
    val subtitle: TextStyle = Styles.hintStyle
    val subtitleBold: TextStyle = Styles.hintStyle.copy(fontWeight = FontWeight.Bold)
    val noOffersText: TextStyle = Styles.body
    val collapsedTileTextStyle: TextStyle = Styles.detailsHeader
    val expandedTileTextStyle: TextStyle = Styles.header
    val dataSyncDetailTitleTextStyle: TextStyle = Styles.titleStyle
    val dataSyncDetailDescTextStyle: TextStyle = Styles.caption

    // The destination finder card's title and subtitle.
    fun title(): TextStyle = title
    fun subtitle(): TextStyle = subtitle
}
