package onboarding

import com.ixlelia.lhgroupapp.R

/** The onboarding screens' layouts. */
object LayoutIds {
    val fragmentIntro = R.layout.fragment_intro
}

/** The onboarding screens' destinations in the root graph. */
object NavIds {
    val introFragment = R.id.introFragment
}
