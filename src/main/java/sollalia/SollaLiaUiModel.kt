package sollalia

import app.compose.annotatedtext.AnnotatedSegment

data class SollaLiaUiModel(
    val routingItems: List<AnnotatedSegment>,
    val operatedByText: List<AnnotatedSegment>,
) {
    companion object {
        /**
         * An empty model without routing items and operated-by text.
         */
        val empty = SollaLiaUiModel(
            routingItems = emptyList(),
            operatedByText = emptyList(),
        )
    }
}
