/*
 * Shows a column of rating questions: each question gets a text label looked up in the app's
 * string resources by its key, followed by a star rating. The rating's change handler comes from
 * the curried onSelectRatingChanged, applied to the same key, so a rating change reports which
 * question it belongs to.
 */
package feedback.afterflight2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import android.content.res.Resources
import androidx.compose.ui.Alignment
import feedback.afterflight.QuestionRating
import ui.compose.rating.StarRating
import ui.compose.text.CopyText
import ui.compose.text.MediumCopyTextType

@Composable
fun Questions(
    questions: List<QuestionRating>,
    onSelectRatingChanged: (questionType: String) -> (rating: Int) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        questions.forEach { question ->
            CopyText(
                text = provideStringByName(question.stringsKey),
                copyTextType = MediumCopyTextType.instance
            )
            StarRating(
                rating = question.choosedValue,
                onValueChange = onSelectRatingChanged(question.stringsKey)
            )
        }
    }
}

@Composable
private fun provideStringByName(name: String): String {
    val context = LocalContext.current

    // getIdentifier returns 0 for an unknown name, and getString(0) throws NotFoundException, so a
    // missing resource such as "q_food" shows the raw key "q_food" as the label.
    return try {
        val packageName = context.packageName
        val resourceId = context.resources.getIdentifier(name, "string", packageName)
        context.resources.getString(resourceId)
    } catch (exception: Resources.NotFoundException) {
        name
    }
}
