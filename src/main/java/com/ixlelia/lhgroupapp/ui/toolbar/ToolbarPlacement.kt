/*
 * Declares two placement constants, TOOLBAR and OVERFLOW, with no extra behavior.
 */
package com.ixlelia.lhgroupapp.ui.toolbar

enum class ToolbarPlacement {
    TOOLBAR,
    OVERFLOW
}
