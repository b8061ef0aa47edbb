/*
 * Holds the mapped route segments, operator line segments and position counter for display.
 */
package routing.indicator

import app.compose.annotatedtext.AnnotatedSegment

class SollaLiaText(
    val routingAnnotatedText: List<AnnotatedSegment>,
    val operatedByAnnotatedText: List<AnnotatedSegment>,
    val indexIndicator: String
)
