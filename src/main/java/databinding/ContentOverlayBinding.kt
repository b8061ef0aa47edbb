package databinding

/** The web view component's binding (layout content_overlay) under the name this package's callers import. */
typealias ContentOverlayBinding = com.ixlelia.lhgroupapp.webview.databinding.ContentOverlayBinding
