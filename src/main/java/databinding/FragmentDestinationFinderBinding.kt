package databinding

import android.view.View
import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding

/** The destination finder's page: the web sub page layout (toolbar over the web view component). */
object FragmentDestinationFinderBinding {
    fun bind(view: View): FragmentSubpageBinding = FragmentSubpageBinding.bind(view)
}
