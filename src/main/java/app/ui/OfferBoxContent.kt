package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * An offer box: a card with an image (a full-width [image] / [imageDrawable], or a small
 * [iconRes] beside the text), an optional [badge], the title, a subtitle, a description or a
 * price. The whole box is clickable when [onClick] or [onClickCallToAction] is given.
 *
 * The callers name the same slots differently (subtitle / subTitle, onClick /
 * onClickCallToAction), so both names are parameters here.
 */
@Composable
fun OfferBoxContent(
    modifier: Modifier = Modifier,
    image: Int? = null,
    imageDrawable: Int? = null,
    iconRes: Int? = null,
    badge: String? = null,
    title: String,
    subtitle: String? = null,
    subTitle: String? = null,
    description: String? = null,
    price: String? = null,
    onClick: (() -> Unit)? = null,
    onClickCallToAction: (() -> Unit)? = null,
) {
    val click = onClick ?: onClickCallToAction
    val headerImage = image ?: imageDrawable
    Card(
        modifier = modifier
            .fillMaxWidth()
            .let { if (click != null) it.clickable { click() } else it },
        shape = RoundedCornerShape(4.dp),
    ) {
        if (headerImage != null) {
            Image(
                painter = painterResource(id = headerImage),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(140.dp),
                contentScale = ContentScale.Crop,
            )
        }
        Row(modifier = Modifier.padding(16.dp)) {
            if (iconRes != null) {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .padding(end = 8.dp),
                )
            }
            Column {
                badge?.let { Text(text = it, fontWeight = FontWeight.Bold) }
                Text(text = title, fontWeight = FontWeight.Bold)
                (subtitle ?: subTitle)?.let { Text(text = it) }
                description?.let { Text(text = it) }
                price?.let { Text(text = it, fontWeight = FontWeight.Bold) }
            }
        }
    }
}
