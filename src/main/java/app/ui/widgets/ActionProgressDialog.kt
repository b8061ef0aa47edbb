/*
 * A dialog that switches in place between two states: a progress state with title, message, icon
 * and an optional spinner, and a choice state with title, icon and two buttons. onCreate inflates
 * the layout, looks up every view and attaches the two click listeners given at construction.
 * showProgress and showButtons then rewrite texts and toggle the message, button row and spinner,
 * so either can follow the other on the same open dialog.
 */
package app.ui.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.scanner.CameraContainerIds
import app.scanner.ColorRes
import app.scanner.LayoutIds

class ActionProgressDialog(
    context: Context,
    private val mPositiveCallback: View.OnClickListener,
    private val mNegativeCallback: View.OnClickListener
) : Dialog(context) {
    /**
     * Null until onCreate looks it up; every access is a safe call, so calling a show method
     * before creation changes nothing.
     */
    private var titleView: TextView? = null
    private var messageView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var iconView: AppCompatImageView? = null
    private var tag: String? = null
    private var buttonsLayout: LinearLayout? = null
    private var positiveButton: TextView? = null
    private var negativeButton: TextView? = null

    fun showProgress(
        title: String,
        message: String,
        drawable: Int,
        isIndeterminate: Boolean,
        tag: String
    ) {
        titleView?.text = title
        messageView?.text = message

        // The message is re-shown because showButtons hides it, and the button row is hidden for
        // the matching reason.
        if(messageView?.visibility != View.VISIBLE){
            messageView?.visibility = View.VISIBLE
        }
        if(buttonsLayout?.visibility == View.VISIBLE){
            buttonsLayout?.visibility = View.GONE
        }
        iconView?.setImageResource(drawable)

        this.tag = tag

        // Only an indeterminate request shows the spinner; false hides it, since no determinate
        // progress value is ever set.
        if (isIndeterminate) {
            progressBar?.visibility = View.VISIBLE
        } else {
            progressBar?.visibility = View.GONE
        }
    }

    fun showButtons(
        title: String,
        negativeText: String,
        positiveText: String,
        drawable: Int,
        tag: String
    ) {
        titleView?.text = title
        positiveButton?.text = positiveText
        negativeButton?.text = negativeText

        if(messageView?.visibility == View.VISIBLE) {
            messageView?.visibility = View.GONE
        }
        if(buttonsLayout?.visibility != View.VISIBLE) {
            buttonsLayout?.visibility = View.VISIBLE
        }
        iconView?.setImageResource(drawable)

        this.tag = tag

        // The spinner is hidden in this state even if a prior showProgress left it visible.
        progressBar?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the window background transparent so only the inflated layout draws; a
        // NullPointerException here is only logged and setup continues.
        try {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        setContentView(LayoutIds.actionProgressDialog)
        titleView = findViewById(CameraContainerIds.title)
        messageView = findViewById(CameraContainerIds.message)
        buttonsLayout = findViewById(CameraContainerIds.buttons)

        positiveButton = findViewById(CameraContainerIds.positiveButton)
        // The callbacks come from the constructor, so the same two listeners handle every
        // showButtons call whatever labels it sets.
        positiveButton?.setOnClickListener(mPositiveCallback)
        negativeButton = findViewById(CameraContainerIds.negativeButton)
        negativeButton?.setOnClickListener(mNegativeCallback)

        progressBar = findViewById(CameraContainerIds.progress)
        // Tints the spinner drawable with the progress colour; SRC_IN keeps the drawable's shape
        // and replaces its colour.
        progressBar?.indeterminateDrawable?.setColorFilter(
            context.resources.getColor(ColorRes.progressColor),
            PorterDuff.Mode.SRC_IN
        )
        iconView = findViewById(CameraContainerIds.icon)
    }
}
