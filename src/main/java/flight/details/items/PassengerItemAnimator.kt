/*
 * Customizes RecyclerView add and remove animations for holders whose binding root is tagged as a
 * passenger section or an editable property row, and sends every other holder to the base
 * animator. For tagged rows, prepare puts the view one height above its slot and fully
 * transparent. The add animation returns it to zero offset and full opacity, and remove reverses
 * that. Both cleanup hooks reset offset and alpha.
 */
package flight.details.items

import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.recyclerview.widget.RecyclerView
import animation.AbstractItemAnimator
import adapter.base.BindingViewHolder

/**
 * @see AbstractItemAnimator
 */
class PassengerItemAnimator : AbstractItemAnimator<Any>() {

    /**
     * Passenger section and editable property rows slide vertically
     * instead of using the default animations.
     */
    private fun isPassengerSection(holder: RecyclerView.ViewHolder): Boolean {
        // Only BindingViewHolder instances are checked. A null binding or root gives a null tag,
        // which matches neither string, so that holder gets the default animations.
        return holder is BindingViewHolder<*> &&
            (holder.binding?.root?.tag == "PassengerSection" || holder.binding?.root?.tag == "EditableProperty")
    }

    override fun addAnimation(holder: RecyclerView.ViewHolder): ViewPropertyAnimatorCompat {
        return if (isPassengerSection(holder)) {
            ViewCompat.animate(holder.itemView)
                .translationY(0.0f)
                .alpha(1.0f)
                .setDuration(addDuration)
                .setInterpolator(getInterpolator())
        } else {
            super.addAnimation(holder)
        }
    }

    override fun addAnimationCleanup(holder: RecyclerView.ViewHolder) {
        if (isPassengerSection(holder)) {
            with(holder.itemView) {
                translationY = 0f
                alpha = 1f
            }
        } else {
            super.addAnimationCleanup(holder)
        }
    }

    override fun addAnimationPrepare(holder: RecyclerView.ViewHolder) {
        if (isPassengerSection(holder)) {
            with(holder.itemView) {
                // The offset comes from the current height, so a view whose height is still 0 gets
                // no slide and only fades in.
                translationY = (-height).toFloat()
                alpha = 0f
            }
        } else {
            super.addAnimationPrepare(holder)
        }
    }

    override fun getAddDelay(remove: Long, move: Long, change: Long) =
        // add animations start without delay
        0L

    /**
     * With a remove duration of 300 ms, removals are delayed by 150 ms.
     */
    override fun getRemoveDelay(remove: Long, move: Long, change: Long) =
        // half of the remove duration
        remove / 2

    override fun removeAnimation(holder: RecyclerView.ViewHolder): ViewPropertyAnimatorCompat =
        if (isPassengerSection(holder)) {
            ViewCompat.animate(holder.itemView)
                .setDuration(removeDuration)
                .alpha(0f)
                .translationY(-holder.itemView.height.toFloat())
                .setInterpolator(getInterpolator())
        } else {
            super.removeAnimation(holder)
        }

    override fun removeAnimationCleanup(holder: RecyclerView.ViewHolder) {
        if (isPassengerSection(holder)) {
            with(holder.itemView) {
                translationY = 0f
                alpha = 1f
            }
        } else {
            super.removeAnimationCleanup(holder)
        }
    }
}
