/*
 * Lets a Flight or EntityDeletionOrUpdateAdapter back a `by` property, returning invoke() on each
 * read.
 */
package app.lock

import reflection.DelegatedProperty

operator fun <T> Flight<out T>.getValue(thisRef: Any?, p: DelegatedProperty<*>): T {
    return invoke()
}

operator fun <T> EntityDeletionOrUpdateAdapter<out T>.getValue(thisRef: Any?, p: DelegatedProperty<*>): T {
    return invoke()
}
