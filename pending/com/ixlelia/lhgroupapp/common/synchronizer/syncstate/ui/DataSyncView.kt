/*
 * A compound view that shows sync state: a spinner while sync is in progress, then a check or
 * error icon. Its children are inflated and looked up in onFinishInflate. Calling a show method
 * before that throws, because the child fields are lateinit.
 */
package com.ixlelia.lhgroupapp.common.synchronizer.syncstate.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.widget.ImageViewCompat
import commonresources.Drawables
import commonresources.Ids
import commonresources.Layouts
import app.ui.extension.hide
import app.ui.extension.show

internal class DataSyncView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private lateinit var progressBar: ProgressBar
    private lateinit var icon: ImageView

    fun showProgress() {
        hide(icon)
        show(progressBar)
    }

    fun showSuccess() {
        icon.setImageResource(Drawables.ic_check_circle_24dp)
        showIcon()
    }

    fun showFailure() {
        icon.setImageResource(Drawables.ic_error_24dp)
        showIcon()
    }

    private fun applyTint() {
        // The view's foreground tint is applied to both the spinner and the icon. If no foreground
        // tint is set, both keep their default colours.
        foregroundTintList?.let {
            progressBar.indeterminateTintList = it
            ImageViewCompat.setImageTintList(icon, it)
        }
    }

    private fun showIcon() {
        hide(progressBar)
        show(icon)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflates the layout directly into this view, so the children found below are its own.
        inflate(context, Layouts.dv_data_sync, this)

        progressBar = findViewById(Ids.sync_progress)
        icon = findViewById(Ids.sync_icon)
        applyTint()
    }
}
