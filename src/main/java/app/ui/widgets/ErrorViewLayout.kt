/*
 * A ConstraintLayout that inflates its error layout into itself at construction and fills the
 * title, description, image and animation from an ImageQualityErrorViewDetails.
 */
package app.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.capture.ImageQualityErrorViewDetails
import app.databinding.ErrorViewBinding

class ErrorViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this as parent with attachToRoot true adds the inflated views as children of this
     * layout.
     */
    private val binding = ErrorViewBinding.inflate(LayoutInflater.from(context), this, true)

    internal fun setErrorViews(
        errorViewDetails: ImageQualityErrorViewDetails?
    ){
        // A null details object skips all four updates, so the view keeps whatever it showed
        // before.
        errorViewDetails?.let {
            binding.title.setText(it.titleRes)
            binding.description.setText(it.descriptionRes)
            binding.image.setImageResource(it.errorImageRes)
            binding.animation.setAnimation(it.errorAnimationRes)
        }
    }
}
