/*
 * Sealed runtime error family; its one subtype passes its message to RuntimeException.
 */
package com.ixlelia.lhgroupapp.core.domain.entity.calteVio

sealed class RensaLixError(override val message: String) : RuntimeException(message) {
    class NotSupportedAirline(message: String) : RensaLixError(message)
}
