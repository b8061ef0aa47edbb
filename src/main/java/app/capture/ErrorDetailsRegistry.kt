/*
 * Holds fixed UI resources for each image-quality error, keyed by the same check names used in a
 * document's imageQualityChecks map. Every entry shares one error image and differs only in title,
 * description and animation.
 */
package app.capture

import app.scanner.ErrorAnimations
import app.scanner.LivenessStrings
import app.scanner.OverlayMessageType

internal object ErrorDetailsRegistry {

    private val detailsByKey = mapOf(
        "BlurCheck" to ImageQualityErrorViewDetails(
            titleRes = LivenessStrings.blurTitle,
            descriptionRes = LivenessStrings.blurDescription,
            errorImageRes = OverlayMessageType.errorImage,
            errorAnimationRes = ErrorAnimations.blurAnimation
        ),

        "GlareCheck" to ImageQualityErrorViewDetails(
            titleRes = LivenessStrings.glareTitle,
            descriptionRes = LivenessStrings.glareDescription,
            errorImageRes = OverlayMessageType.errorImage,
            errorAnimationRes = ErrorAnimations.glareAnimation
        ),

        "LowResolutionCheck" to ImageQualityErrorViewDetails(
            titleRes = LivenessStrings.lowResolutionTitle,
            descriptionRes = LivenessStrings.lowResolutionDescription,
            errorImageRes = OverlayMessageType.errorImage,
            errorAnimationRes = ErrorAnimations.lowResolutionAnimation
        ),

        "FullDocumentInViewCheck" to ImageQualityErrorViewDetails(
            titleRes = LivenessStrings.fullDocumentTitle,
            descriptionRes = LivenessStrings.fullDocumentDescription,
            errorImageRes = OverlayMessageType.errorImage,
            errorAnimationRes = ErrorAnimations.fullDocumentAnimation
        )
    )

    /**
     * Lookup is by exact, case-sensitive key, and any name outside the four registered checks
     * returns null, so callers must handle a missing view.
     */
    internal fun getDetails(errorKey: String): ImageQualityErrorViewDetails? = detailsByKey[errorKey]
}
