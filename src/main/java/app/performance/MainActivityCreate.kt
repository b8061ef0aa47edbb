package app.performance

/**
 * Trace name for MainActivity's creation (layout, observers, first navigation).
 */
data object MainActivityCreate : TraceName("MainActivity_create")
