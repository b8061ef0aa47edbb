package app.routing

import chatbot.state.ChatbotPath

/**
 * Utilities for joining paths after skipping the first element.
 */

fun List<String>.joinSegmentsAfterFirst(): String =
    this.drop(1).joinToString("-") { it }

/**
 * Drops the first path and joins the rest by key, so keys a, b, c give "b-c".
 */
fun List<ChatbotPath>.joinPathsAfterFirst(): String =
    this.drop(1).joinToString("-") { it.key }
