/*
 * Renders an overlay with an icon, title, message and up to two buttons, configured from XML
 * attributes or from code. Construction inflates the layout into a binding, adds its root to this
 * frame and applies the attributes. The type and buttonsConfigurations setters then drive the icon
 * and button visibility through updateIcon and updateButtons. The other setters write straight
 * into the bound views, and the button helpers also show the button and attach its click action.
 * binding is only usable after construction has run inflateLayout.
 */
package com.ixlelia.lhgroupapp.common.view.infoOverlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import appresources.AppDrawables
import appresources.LayoutIds
import bindings.OverlayInfoBinding
import drawableutils.colorDrawable
import resourceextensions.str
import resources.Colors
import resources.Drawables
import resources.Styleable
import app.ui.extension.hide
import app.ui.extension.show

class OverlayInfoLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private lateinit var _binding: OverlayInfoBinding

    val binding: OverlayInfoBinding
        get() = _binding

    /**
     * The initial value is assigned without running the setter, so button visibility only changes
     * once attributes are applied or the property is set.
     */
    var buttonsConfigurations: ButtonsConfiguration = ButtonsConfiguration.NoButtons
        set(value) {
            field = value
            updateButtons()
        }

    var type: OverlayType = OverlayType.Info
        set(value) {
            field = value
            updateIcon()
        }

    /**
     * Default values here bypass the setters; later assignments also update the bound view.
     */
    var title: String = ""
        set(value) {
            field = value
            binding.titleView.text = value
        }

    var message: String = ""
        set(value) {
            field = value
            binding.messageView.text = value
        }

    init {
        inflateLayout(attrs)
    }

    /**
     * This writes the view only; the title property keeps the last string assigned to it.
     */
    fun setTitle(@StringRes stringResId: Int) {
        binding.titleView.setText(stringResId)
    }

    fun setMessage(@StringRes stringResId: Int) {
        binding.messageView.setText(stringResId)
    }

    private fun inflateLayout(attrs : AttributeSet?){
        val layoutInflater = LayoutInflater.from(context)
        // The layout is inflated without attaching, so that addView below attaches the root
        // explicitly.
        _binding = OverlayInfoBinding.bind(layoutInflater.inflate(LayoutIds.overlayInfoLayout, this, false))
        addView(binding.root)
        setAttributes(attrs)
    }

    private fun updateButtons(){
        when(buttonsConfigurations){
            ButtonsConfiguration.NoButtons -> {
                binding.overlayInfoPrimaryButton.hide()
                binding.overlayInfoLinkButton.hide()
            }

            ButtonsConfiguration.PrimaryButton -> {
                binding.overlayInfoPrimaryButton.show()
                binding.overlayInfoLinkButton.hide()
            }

            ButtonsConfiguration.LinkButton -> {
                binding.overlayInfoPrimaryButton.hide()
                binding.overlayInfoLinkButton.show()
            }

            ButtonsConfiguration.PrimaryAndLinkButtons -> {
                binding.overlayInfoPrimaryButton.show()
                binding.overlayInfoLinkButton.show()
            }
        }
    }

    private fun updateIcon(){
        // Only the Error case sets the background; Info and Feedback leave whatever background is
        // already on backgroundView.
        when(type) {
            OverlayType.Info -> {
                binding.iconView.setImageResource(Drawables.infoIcon)
            }
            OverlayType.Feedback -> {
                binding.iconView.setImageResource(Drawables.feedbackIcon)
            }
            OverlayType.Error -> {
                binding.iconView.setImageResource(AppDrawables.errorIcon)
                binding.backgroundView.background = colorDrawable(Colors.errorBackground)
            }
        }
    }

    private fun setAttributes(attrs: AttributeSet?) {
        // With no attributes nothing is applied, leaving the icon and buttons as the layout
        // inflated them.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, Styleable.OverlayInfoLayout)
            binding.iconView.setImageDrawable(typedArray.getDrawable(Styleable.OverlayInfoLayout_icon))
            binding.titleView.text = typedArray.getString(Styleable.OverlayInfoLayout_title)
            binding.messageView.text = typedArray.getString(Styleable.OverlayInfoLayout_message)
            binding.overlayInfoPrimaryButton.text = typedArray.getString(Styleable.OverlayInfoLayout_primaryButtonText).orEmpty()
            binding.overlayInfoLinkButton.text = typedArray.getString(Styleable.OverlayInfoLayout_linkButtonText).orEmpty()
            // Runs updateButtons, which shows or hides both buttons after their texts are set.
            buttonsConfigurations = ButtonsConfiguration.fromIndex(typedArray.getInt(Styleable.OverlayInfoLayout_buttonsConfiguration, 0))
            // Runs updateIcon, so the icon for the type replaces the drawable read from the icon
            // attribute above.
            type = OverlayType.fromIndex(typedArray.getInt(Styleable.OverlayInfoLayout_type, 0))
            // The typed array is recycled only after every read, since it cannot be used
            // afterwards.
            typedArray.recycle()
        }
    }

    fun setBackground(@DrawableRes backgroundId : Int){
        binding.backgroundView.setBackgroundResource(backgroundId)
    }

    fun setIcon(@DrawableRes iconResId : Int){
        binding.iconView.setImageResource(iconResId)
    }

    /**
     * Shows the link button regardless of buttonsConfigurations, which is left unchanged.
     */
    fun setLinkButton(text : String, action: () -> Unit){
        binding.overlayInfoLinkButton.text = text
        binding.overlayInfoLinkButton.show()
        setLinkButtonListener(action)
    }

    fun setLinkButton(@StringRes textId : Int, action: () -> Unit){
        setLinkButton(str(textId), action)
    }

    fun setPrimaryButton(text : String, action: () -> Unit){
        binding.overlayInfoPrimaryButton.text = text
        binding.overlayInfoPrimaryButton.show()
        setPrimaryButtonListener(action)
    }

    fun setPrimaryButton(@StringRes textId : Int, action: () -> Unit){
        setPrimaryButton(str(textId), action)
    }

    fun setLinkButtonListener(action: () -> Unit) {
        // Replaces any previous click listener on the button.
        binding.overlayInfoLinkButton.setOnClickListener { action() }
    }

    fun setPrimaryButtonListener(action: () -> Unit) {
        binding.overlayInfoPrimaryButton.setOnClickListener { action() }
    }

    fun setPrimaryButtonText(id : Int){
        binding.overlayInfoPrimaryButton.setText(str(id))
    }
}
