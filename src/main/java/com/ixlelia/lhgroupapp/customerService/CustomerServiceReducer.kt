/*
 * Computes the path of titled, keyed segments for the chat menu on the customer service screen.
 * Each public method takes the current path from the state and returns a new list, leaving the
 * state's own list unchanged. Selecting a menu item merges in its ancestor chain, and opening an
 * item's detail appends one segment. markLastSegment flags the final segment, and trimPath
 * shortens the path depending on that flag.
 */
package com.ixlelia.lhgroupapp.customerService

import chatbot.state.ChatbotPath
import chatbot.state.ChatbotState
import app.menu.ui.MenuItem2

/**
 * Reducer containing the path update logic of the customer service screen
 */
class CustomerServiceReducer {

    /**
     * Adds the item itself, then each ExpandableItem ancestor up to the first parent of another
     * type or null, and reverses the list so the root comes first. For example, C under B under A
     * gives [A, B, C]. A node with null text or a non-String key is skipped, but the walk still
     * continues above it.
     */
    private fun buildPathFromItem(item: MenuItem2): List<ChatbotPath> {
        return buildList {
            (item as? MenuItem2.BaseItem)?.also { selectedItem ->
                selectedItem.text?.also {
                    (selectedItem.key as? String)?.also { key ->
                        add(ChatbotPath(title = it, key = key))
                    }
                }
            }

            // build parents
            var parent = (item as? MenuItem2.BaseItem)?.parent
            while (parent is MenuItem2.BaseItem.ExpandableItem) {
                parent.text?.also {
                    (parent.key as? String)?.also { key ->
                        add(ChatbotPath(title = it, key = key))
                    }
                }
                parent = parent.parent
            }
        }.reversed()
    }

    fun trimPath(path: List<ChatbotPath>): List<ChatbotPath> {
        // Sizes 3, 2 and 1 keep 2, 1 and 1 segments when the last one shows options; otherwise
        // they keep 2, 1 and 1 by dropping the last.
        return if (path.lastOrNull()?.showOptions == true) {
            if (path.size > 2) path.take(2) else path.take(1)
        } else {
            // An empty path reaches this branch and is returned unchanged.
            if (path.size > 1) path.dropLast(1) else path
        }
    }

    fun appendPathItem(
        currentState: ChatbotState,
        event: CustomerServiceEvent.OnChatItemDetailClick
    ): List<ChatbotPath> {
        // A key that is not a String, including null, becomes an empty string, so the segment is
        // still added.
        val newPath = ChatbotPath(
            title = event.item.text,
            key = event.item.key as? String ?: "",
        )
        return currentState.path.toMutableList().apply {
            add(newPath)
        }
    }

    fun markLastSegment(currentState: ChatbotState): List<ChatbotPath> {
        // Requires a non-empty path: when the path is empty, lastIndex is -1 and the assignment
        // throws IndexOutOfBoundsException.
        val updatedPath = currentState.path.toMutableList()
        val lastIndex = updatedPath.lastIndex
        updatedPath[lastIndex] =
            updatedPath[lastIndex].copy(showOptions = true)
        return updatedPath
    }

    fun mergePath(
        currentState: ChatbotState,
        event: CustomerServiceEvent.OnChatItemSelected
    ): List<ChatbotPath> {
        // distinct keeps the first of any equal segments, so a chain already present is not
        // repeated. For example, current [A, B] plus built [A, B, C] gives [A, B, C].
        val updatedPath = listOf(
            *currentState.path.toTypedArray(),
            *buildPathFromItem(event.item).toTypedArray()
        ).distinct()
        return updatedPath
    }

}
