/*
 * A ConstraintLayout that inflates the placeholder layout into itself on construction;
 * @JvmOverloads generates the constructors XML inflation calls.
 */
package app.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.scanner.LayoutIds

class PlaceholderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(LayoutIds.placeholder, this)
    }
}
