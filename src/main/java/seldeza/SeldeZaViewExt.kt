package seldeza

import androidx.lifecycle.LifecycleOwner
import com.ixlelia.lhgroupapp.webview.databinding.ContentOverlayBinding
import databinding.FragmentSubpageBinding

/** The order page's view lifecycle, as its component observes the view model with it. */
val SeldeZaView.viewLifecycleOwner: LifecycleOwner get() = requireViewLifecycle()

/** The sub page's web view component (loading and error overlays). */
val FragmentSubpageBinding.contentOverlay: ContentOverlayBinding get() = componentWebView
