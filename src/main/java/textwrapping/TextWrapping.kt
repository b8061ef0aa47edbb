package textwrapping

import android.widget.TextView

/** Lets the text wrap onto as many lines as it needs. */
fun TextView.setWrap() {
    isSingleLine = false
    maxLines = Int.MAX_VALUE
}
