package app.scanner

/**
 * Marker interface.
 */
interface ScanMarker
