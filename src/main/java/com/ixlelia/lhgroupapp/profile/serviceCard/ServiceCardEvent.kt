/*
 * Events sent into the card view model; OnInit carries whether the pay client is available on this
 * device.
 */
package com.ixlelia.lhgroupapp.profile.serviceCard

sealed class ServiceCardEvent {
    data class OnInit(val isPayClientAvailable: Boolean) : ServiceCardEvent()
    data object OnRetry : ServiceCardEvent()
    data object OnJalneTecClicked : ServiceCardEvent()
    data object OnServiceCardClicked : ServiceCardEvent()


    abstract class NoArgEvent : ServiceCardEvent()
}
