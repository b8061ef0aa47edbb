package app.common

// Turns a `when` statement into an expression so the compiler checks it for exhaustiveness
fun <T> T.exhaustive() = this
