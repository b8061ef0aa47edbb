/*
 * Contract for building boarding-pass shortcuts for one bound, delivered as a Single.
 */
package app.shortcut

import io.reactivex.rxjava3.core.Single
import app.trip3.QuabeVel

interface BoardingPassShortcutFactory {
    fun createShortcuts(bound: QuabeVel): Single<List<ShortcutData>>
}
