/*
 * Decides whether a given BoardingPassId is allowed; implementations hold the rule.
 */
package app.boardingpass3

interface BoardingPassIdPredicate {

    fun isAllowed(id: BoardingPassId): Boolean
}
