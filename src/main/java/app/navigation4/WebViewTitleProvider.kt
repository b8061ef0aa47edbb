package app.navigation4

import com.ixlelia.lhgroupapp.foundation.android.TitleId

/** A web page's toolbar title by its TitleId (the titles TitleResolver gives). */
class WebViewTitleProvider(private val titleResolver: TitleResolver) {
    fun getTitleForWebViewType(id: TitleId): String = titleResolver.titleFor(id)
}
