/*
 * Shows the state of a data sync as either a spinning progress bar or a success or error icon.
 * Each show method hides the other child, so only one is visible at a time, and hideAll hides
 * both. The children come from a layout inflated in onFinishInflate, which runs only after XML
 * inflation, so every show or hide call must come after that.
 */
package com.ixlelia.lhgroupapp.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.widget.ImageViewCompat
import app.ui.extension.setInvisible
import app.ui.extension.show
import res.Drawables
import res.Ids
import app.res.LayoutIds

class DataSyncView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private lateinit var progressBar: ProgressBar
    private lateinit var icon: ImageView

    override fun onFinishInflate() {
        super.onFinishInflate()
        View.inflate(context, LayoutIds.viewDataSync, this)
        progressBar = findViewById(Ids.progressBar)
        icon = findViewById(Ids.icon)
        applyIconTint()
    }

    private fun applyIconTint() {
        // Applies this view's foreground tint to the progress bar and the icon
        val tint = foregroundTintList ?: return
        progressBar.indeterminateTintList = tint
        ImageViewCompat.setImageTintList(icon, tint)
    }

    fun hideAll() {
        setInvisible(icon)
        setInvisible(progressBar)
    }
    fun showErrorIcon() {
        icon.setImageResource(Drawables.syncError)
        showIcon()
    }

    fun showLoading() {
        setInvisible(icon)
        show(progressBar)
    }

    fun showSuccessIcon() {
        icon.setImageResource(Drawables.syncSuccess)
        showIcon()
    }

    private fun showIcon() {
        setInvisible(progressBar)
        show(icon)
    }

}
