/*
 * Names three result states, ERROR, SUCCESS and DEFAULT, as an enum.
 */
package ui.animation

enum class OperationResult {
    ERROR,
    SUCCESS,
    DEFAULT
}
