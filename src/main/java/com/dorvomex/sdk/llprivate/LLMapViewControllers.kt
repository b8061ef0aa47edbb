package com.dorvomex.sdk.llprivate

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorvomex.sdk.R

/** The map's my-location button: shown while a current location is known, activated in follow-me mode. */
internal class MyLocationButtonViewController(private val fragment: Fragment) {
    private lateinit var llMyLocationButton: ImageView

    fun initViewIDs() {
        llMyLocationButton = fragment.requireView().findViewById(R.id.llMyLocationButton)
    }

    fun applyLLUITheme(llUITheme: LLUITheme) {
        applyLLUIThemeToRoundedView(llUITheme.widgetBackground, llMyLocationButton)
        applyLLUIThemeToImageView(llUITheme.widgetIcons, llMyLocationButton)
    }

    fun setMyLocationClickListener(listener: View.OnClickListener) {
        llMyLocationButton.setOnClickListener(listener)
    }

    fun showMyLocationButton() {
        llMyLocationButton.visibility = View.VISIBLE
    }

    fun hideMyLocationButton() {
        llMyLocationButton.visibility = View.GONE
    }

    fun setMyLocationStateBasedOnFollowMeMode(followMeMode: Boolean) {
        llMyLocationButton.isActivated = followMeMode
    }
}

/** The pop-up telling that a newer map of the venue is on the device; a tap loads it. */
internal class NewMapAvailablePopUpViewController(private val fragment: Fragment) {
    private lateinit var llNewMapAvailablePopUp: TextView

    fun initViewIDs() {
        llNewMapAvailablePopUp = fragment.requireView().findViewById(R.id.llNewMapAvailablePopUp)
    }

    fun init() {
        hideNewMapAvailablePopUp()
    }

    fun applyLLUITheme(llUITheme: LLUITheme) {
        applyLLUIThemeToRoundedView(llUITheme.globalPrimaryButton, llNewMapAvailablePopUp)
        applyLLUIThemeToTextView(llUITheme.h3Regular, llUITheme.globalPrimaryButtonText, llNewMapAvailablePopUp)
    }

    fun setNewMapAvailablePopUpClickListener(listener: View.OnClickListener) {
        llNewMapAvailablePopUp.setOnClickListener(listener)
    }

    fun showNewMapAvailablePopUp() {
        llNewMapAvailablePopUp.visibility = View.VISIBLE
    }

    fun hideNewMapAvailablePopUp() {
        llNewMapAvailablePopUp.visibility = View.GONE
    }
}

/** The pop-up telling that the newer map is now shown; a tap closes it. */
internal class NewMapLoadedPopUpViewController(private val fragment: Fragment) {
    private lateinit var llNewMapLoadedPopUp: TextView

    fun initViewIDs() {
        llNewMapLoadedPopUp = fragment.requireView().findViewById(R.id.llNewMapLoadedPopUp)
    }

    fun init() {
        hideNewMapLoadedPopUp()
    }

    fun applyLLUITheme(llUITheme: LLUITheme) {
        applyLLUIThemeToRoundedView(llUITheme.globalBackground, llNewMapLoadedPopUp)
        applyLLUIThemeToTextView(llUITheme.h3Regular, llUITheme.globalPrimaryText, llNewMapLoadedPopUp)
    }

    fun setNewMapLoadedPopUpClickListener(listener: View.OnClickListener) {
        llNewMapLoadedPopUp.setOnClickListener(listener)
    }

    fun showNewMapLoadedPopUp() {
        llNewMapLoadedPopUp.visibility = View.VISIBLE
    }

    fun hideNewMapLoadedPopUp() {
        llNewMapLoadedPopUp.visibility = View.GONE
    }
}

/**
 * The header of a bottom sheet (ll_bottom_sheet_header): a tap on the header, on its close control
 * and on its back control (where the sheet has one) go to the listeners given.
 */
internal class BottomSheetHeaderViewController(
    view: View,
    onHeaderClickListener: View.OnClickListener,
    onCloseClickListener: View.OnClickListener,
    onBackClickListener: View.OnClickListener?
) {
    init {
        view.findViewById<View>(R.id.llBottomSheetHeader).setOnClickListener(onHeaderClickListener)
        view.findViewById<View>(R.id.llBottomSheetHeaderSelectorCloseControl).setOnClickListener(onCloseClickListener)
        view.findViewById<View?>(R.id.llBottomSheetHeaderBackControl)?.setOnClickListener(onBackClickListener)
    }
}
