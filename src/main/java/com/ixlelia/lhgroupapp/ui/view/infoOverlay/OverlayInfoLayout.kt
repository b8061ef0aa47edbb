/*
 * A frame layout that inflates its binding, adds the root, then applies XML attributes for icon,
 * texts, button layout and type. Assigning type or buttonsConfigurations reruns a setup step that
 * swaps the icon and background or toggles button visibility. The title and message setters write
 * straight into their text views. The button overloads set the text, show the button and attach a
 * click action in one call. Every member touches binding, so it needs initialize to have run
 * first, which init guarantees.
 */
package com.ixlelia.lhgroupapp.ui.view.infoOverlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.databinding.ProButtonLayoutBinding
import designsystem.R as designSystemR
import drawableutils.colorDrawable
import strings.RecyclerDecorations
import app.ui.extension.hide
import app.ui.extension.show

class OverlayInfoLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Assigned in initialize from init. Reading binding before that throws.
     */
    private lateinit var _binding: ProButtonLayoutBinding

    val binding: ProButtonLayoutBinding
        get() = _binding

    /**
     * Initial values of these properties go to the backing field without running the setter, so
     * nothing touches binding before init.
     */
    var type: OverlayType = OverlayType.Info
        set(value) {
            field = value
            setupType()
        }

    var buttonsConfigurations: ButtonsConfiguration = ButtonsConfiguration.NoButtons
        set(value) {
            field = value
            setupButtons()
        }

    /**
     * Shows in footerText. setTitle(res) and the XML title write the view directly and leave this
     * field unchanged.
     */
    var title: String = ""
        set(value) {
            field = value
            binding.footerText.text = value
        }

    var message: String = ""
        set(value) {
            field = value
            binding.subtitleText.text = value
        }

    init {
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet?) {
        // Inflated with attachToRoot false and then added explicitly on the next line.
        _binding = ProButtonLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        setAttributes(attrs)
    }

    private fun setupButtons() {
        val primaryButton = binding.overlayInfoPrimaryButton
        val linkButton = binding.overlayInfoLinkButton

        when (buttonsConfigurations) {
            ButtonsConfiguration.NoButtons -> {
                primaryButton.hide()
                linkButton.hide()
            }
            ButtonsConfiguration.PrimaryButton -> {
                primaryButton.show()
                linkButton.hide()
            }
            ButtonsConfiguration.LinkButton -> {
                primaryButton.hide()
                linkButton.show()
            }
            ButtonsConfiguration.PrimaryAndLinkButtons -> {
                primaryButton.show()
                linkButton.show()
            }
        }
    }

    /**
     * Only Error sets the container background. Switching from Error back to Info or Feedback
     * keeps the error background.
     */
    private fun setupType() {
        when (type) {
            OverlayType.Info -> {
                binding.iconView.setImageResource(designSystemR.drawable.info_icon)
            }
            OverlayType.Feedback -> {
                binding.iconView.setImageResource(designSystemR.drawable.feedback_icon)
            }
            OverlayType.Error -> {
                binding.iconView.setImageResource(designSystemR.drawable.error_icon)
                binding.container.background = colorDrawable(designSystemR.color.colorErrorBackground)
            }
        }
    }

    private fun setAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, designSystemR.styleable.overlay_info)

            // This drawable is replaced when type is assigned below, because setupType sets its
            // own icon.
            binding.iconView.setImageDrawable(
                attributes.getDrawable(designSystemR.styleable.overlay_info_iconSrc)
            )
            binding.footerText.text = attributes.getString(designSystemR.styleable.overlay_info_overlayTitle)
            binding.subtitleText.text =
                attributes.getString(designSystemR.styleable.overlay_info_overlayMessage)

            binding.overlayInfoPrimaryButton.text =
                attributes.getString(designSystemR.styleable.overlay_info_primaryButtonText) ?: ""
            binding.overlayInfoLinkButton.text =
                attributes.getString(designSystemR.styleable.overlay_info_linkButtonText) ?: ""

            // Goes through the setter, so setupButtons runs. A missing attribute gives 0, which is
            // NoButtons and hides both buttons.
            buttonsConfigurations =
                ButtonsConfiguration.fromId(
                    attributes.getInt(designSystemR.styleable.overlay_info_buttonsConfig, 0)
                )

            // A missing attribute gives 0, which is Info, so the info icon is shown.
            type =
                OverlayType.fromId(
                    attributes.getInt(designSystemR.styleable.overlay_info_type, 0)
                )

            attributes.recycle()
        }
    }

    /**
     * Takes a resource id and sets the inner container's background, not this view's.
     */
    fun setBackground(backgroundRes: Int) {
        binding.container.setBackgroundResource(backgroundRes)
    }

    fun setIcon(iconRes: Int) {
        binding.iconView.setImageResource(iconRes)
    }

    fun setTitle(titleRes: Int) {
        binding.footerText.setText(titleRes)
    }

    fun setMessage(messageRes: Int) {
        binding.subtitleText.setText(messageRes)
    }

    /**
     * Turns the resource into a string with resolveText, then delegates to the String overload.
     */
    fun setLinkButton(textRes: Int, action: () -> Unit) {
        setLinkButton(RecyclerDecorations.resolveText(this, textRes), action)
    }

    /**
     * Shows the button whatever buttonsConfigurations says. A later assignment to
     * buttonsConfigurations can hide it again.
     */
    fun setLinkButton(text: String, action: () -> Unit) {
        binding.overlayInfoLinkButton.text = text
        binding.overlayInfoLinkButton.show()
        setLinkButtonListener(action)
    }

    fun setPrimaryButton(textRes: Int, action: () -> Unit) {
        setPrimaryButton(RecyclerDecorations.resolveText(this, textRes), action)
    }

    fun setPrimaryButton(text: String, action: () -> Unit) {
        binding.overlayInfoPrimaryButton.text = text
        binding.overlayInfoPrimaryButton.show()
        setPrimaryButtonListener(action)
    }

    /**
     * Replaces any earlier click listener on the link button.
     */
    fun setLinkButtonListener(action: () -> Unit) {
        binding.overlayInfoLinkButton.setOnClickListener {
            action()
        }
    }

    fun setPrimaryButtonListener(action: () -> Unit) {
        binding.overlayInfoPrimaryButton.setOnClickListener {
            action()
        }
    }

    /**
     * Changes only the text. Visibility and the listener stay as they were.
     */
    fun setPrimaryButtonText(textRes: Int) {
        binding.overlayInfoPrimaryButton.setText(RecyclerDecorations.resolveText(this, textRes))
    }
}
