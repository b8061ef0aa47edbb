/*
 * Holds the upcoming-trips text as annotated segments for TripsInfo to render.
 */
package app.trips

import app.compose.annotatedtext.AnnotatedSegment

data class TripsInfoUiModel(val upcomingTrips: List<AnnotatedSegment>)
