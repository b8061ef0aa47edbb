package home.res

import com.ixlelia.lhgroupapp.R

/** Drawables of the home screen's offers section. */
object HomeDrawables {
    @JvmField
    val allOffersImage: Int = R.drawable.all_offers_image
}
