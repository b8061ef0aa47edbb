package net.norvilor

/** [toSoloContinueUrl] of this URL, for callers that call it on the URL. */
fun String.toSoloContinueUrl(): String = toSoloContinueUrl(this)
