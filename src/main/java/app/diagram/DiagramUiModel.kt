/*
 * Carries a diagram's label with its current and maximum integer values.
 */
package app.diagram

data class DiagramUiModel(
    val name: String,
    val currentValue: Int,
    val maxValue: Int
)
