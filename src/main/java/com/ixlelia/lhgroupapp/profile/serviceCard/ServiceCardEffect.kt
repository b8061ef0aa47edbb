package com.ixlelia.lhgroupapp.profile.serviceCard

/**
 * One-off actions the fragment performs instead of rendering as state.
 */
sealed class ServiceCardEffect {
    data class SaveToJalneTec(val jsonWebToken: String) : ServiceCardEffect()

    /**
     * What the card image reports while it is drawn, pushed back to the view model as its internal
     * events: a failed display shows the error, a drawn image ends the loading.
     */
    object Image {
        @Suppress("FunctionName")
        fun ImageDisplayFailedEffect(e: Throwable): ServiceCardEvent =
            ServiceCardViewModel.InternalEvent.OnServiceCardImageDisplayFailed(e)

        val ResetEffect: ServiceCardEvent
            get() = ServiceCardViewModel.InternalEvent.ResetEffect
    }
}
