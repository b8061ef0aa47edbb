package app.landing.cards

import app.config5.FeatureConfig
import javax.inject.Inject

/**
 * The screen base of the flight page's cards: the app's screen base in Hilt style (helpui.BaseFragment),
 * with the feature flags the cards' actions depend on.
 */
abstract class CardFragmentBase : helpui.BaseFragment() {

    @Inject
    lateinit var featureToggles: FeatureConfig
}
