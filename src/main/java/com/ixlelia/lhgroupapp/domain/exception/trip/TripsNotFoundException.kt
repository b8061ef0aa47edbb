/*
 * Unchecked exception whose pnrs list stays null until a caller sets it.
 */
package com.ixlelia.lhgroupapp.domain.exception.trip

class TripsNotFoundException : RuntimeException() {
    var pnrs: List<String>? = null
}
