package app.databinding

/** The check-in kit's name for the web sub page's binding. */
typealias FragmentSubpageBinding = com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding

typealias ContentOverlayBinding = com.ixlelia.lhgroupapp.webview.databinding.ContentOverlayBinding
