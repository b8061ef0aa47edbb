package app.webauth

import com.ixlelia.lhgroupapp.webview.fragment.SubPageFragment

/** Fills in the members of a SubPageFragment (the activity component implements it). */
interface SubPageFragmentInjector {
    fun injectSubPage(fragment: SubPageFragment)
}
