package databinding

/** The web sub page's binding under the name the order page's contract imports. */
typealias FragmentSubpageBinding = com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding
