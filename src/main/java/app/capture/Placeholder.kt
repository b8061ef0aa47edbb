package app.capture

internal class Placeholder {
    // Stub that always fails.
    fun unsupported() {
        // Callers receive a NullPointerException here, not an UnsupportedOperationException.
        throw NullPointerException()
    }
}
