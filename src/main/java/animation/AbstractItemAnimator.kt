/*
 * Queues add and remove requests and starts them together. animateAdd prepares the view (alpha 0
 * by default) and animateRemove only enqueues; both return true, so RecyclerView later calls
 * runPendingAnimations. That call drains the remove queue, then the add queue, and starts each
 * animation with its delay while the holder moves into running. When an animation ends, its
 * cleanup resets the view, the holder leaves running and its finished callback fires. The
 * all-finished callback follows once no list holds anything. endAnimation and endAnimations cut
 * this short for one holder or for all of them.
 */
package animation

import android.view.animation.Interpolator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Item animator whose add and remove animations subclasses shape through the prepare, animation
 * and cleanup hooks and the delays; moves and changes are applied at once.
 */
abstract class AbstractItemAnimator<T> : SimpleItemAnimator() {

    /**
     * Holders from animateAdd that are already prepared and are waiting for runPendingAnimations;
     * endAnimation drains them with cleanup and an add-finished dispatch.
     */
    private val pendingAdds = mutableListOf<RecyclerView.ViewHolder>()
    private val pendingRemoves = mutableListOf<RecyclerView.ViewHolder>()
    /**
     * Holders whose animation has started; onAnimationEnd removes each one, and isRunning and
     * endAnimations read the list.
     */
    private val running = mutableListOf<RecyclerView.ViewHolder>()
    private val interpolator = AccelerateDecelerateInterpolator()

    fun getInterpolator(): Interpolator = interpolator

    open fun addAnimationPrepare(holder: RecyclerView.ViewHolder) {
        holder.itemView.alpha = 0f
    }

    open fun addAnimation(holder: RecyclerView.ViewHolder): ViewPropertyAnimatorCompat =
        ViewCompat.animate(holder.itemView).alpha(1f).setDuration(addDuration).setInterpolator(interpolator)

    open fun addAnimationCleanup(holder: RecyclerView.ViewHolder) {
        holder.itemView.alpha = 1f
    }

    open fun removeAnimation(holder: RecyclerView.ViewHolder): ViewPropertyAnimatorCompat =
        ViewCompat.animate(holder.itemView).alpha(0f).setDuration(removeDuration).setInterpolator(interpolator)

    open fun removeAnimationCleanup(holder: RecyclerView.ViewHolder) {
        holder.itemView.alpha = 1f
    }

    /**
     * By default adds wait for the whole remove duration, so removals fade out first; for example,
     * with removeDuration 120 ms every add starts at 120 ms.
     */
    open fun getAddDelay(remove: Long, move: Long, change: Long): Long = remove

    open fun getRemoveDelay(remove: Long, move: Long, change: Long): Long = 0L

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // Any earlier animation or queued entry for this holder is finished first, so one holder
        // is never queued twice or left with a stale alpha.
        endAnimation(holder)
        addAnimationPrepare(holder)
        pendingAdds += holder
        return true
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        pendingRemoves += holder
        return true
    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        dispatchMoveFinished(holder)
        // Returning false tells RecyclerView there is nothing to run later; the move is reported
        // finished at once and the view stays where layout placed it.
        return false
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int, fromTop: Int, toLeft: Int, toTop: Int
    ): Boolean {
        dispatchChangeFinished(oldHolder, true)
        // The new holder gets its own finished call only when it is a different view; a change
        // that reuses one holder is reported once.
        if (newHolder != null && newHolder !== oldHolder) dispatchChangeFinished(newHolder, false)
        return false
    }

    override fun runPendingAnimations() {
        val removeDelay = getRemoveDelay(removeDuration, moveDuration, changeDuration)
        // The queue is copied and cleared before any animation starts, so a later endAnimation no
        // longer finds these holders pending.
        pendingRemoves.toList().also { pendingRemoves.clear() }.forEach { holder ->
            start(holder, removeAnimation(holder).setStartDelay(removeDelay), ::removeAnimationCleanup, ::dispatchRemoveFinished)
        }
        val addDelay = getAddDelay(removeDuration, moveDuration, changeDuration)
        pendingAdds.toList().also { pendingAdds.clear() }.forEach { holder ->
            start(holder, addAnimation(holder).setStartDelay(addDelay), ::addAnimationCleanup, ::dispatchAddFinished)
        }
    }

    private fun start(
        holder: RecyclerView.ViewHolder, animation: ViewPropertyAnimatorCompat,
        cleanup: (RecyclerView.ViewHolder) -> Unit, finished: (RecyclerView.ViewHolder) -> Unit
    ) {
        running += holder
        animation.setListener(object : ViewPropertyAnimatorListenerAdapter() {
            // On cancel only the view is reset here; removal from running and the finished
            // dispatch are left to onAnimationEnd.
            override fun onAnimationCancel(view: View) = cleanup(holder)

            override fun onAnimationEnd(view: View) {
                // ViewCompat.animate hands out one animator per view, so the listener is detached
                // before later animations of the same view can reach this holder's callbacks.
                animation.setListener(null)
                cleanup(holder)
                running -= holder
                finished(holder)
                // isRunning also counts the queued adds and removes, so the all-finished dispatch
                // waits for every list to empty.
                if (!isRunning) dispatchAnimationsFinished()
            }
        }).start()
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        // Stops a started animation. Holders still queued never ran, so they get their cleanup and
        // finished dispatch right here.
        ViewCompat.animate(item.itemView).cancel()
        if (pendingAdds.remove(item)) {
            addAnimationCleanup(item)
            dispatchAddFinished(item)
        }
        if (pendingRemoves.remove(item)) {
            removeAnimationCleanup(item)
            dispatchRemoveFinished(item)
        }
    }

    override fun endAnimations() {
        (pendingAdds + pendingRemoves + running).toList().forEach { endAnimation(it) }
        running.clear()
        dispatchAnimationsFinished()
    }

    override fun isRunning(): Boolean = pendingAdds.isNotEmpty() || pendingRemoves.isNotEmpty() || running.isNotEmpty()
}
