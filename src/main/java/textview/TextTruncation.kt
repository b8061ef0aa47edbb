package textview

import android.text.TextUtils
import android.widget.TextView

/** Shows the text on one line, cut off with an ellipsis at its end when it is too long. */
fun TextView.applyTextTruncation() {
    maxLines = 1
    ellipsize = TextUtils.TruncateAt.END
}
