/*
 * Wraps one message type string; @Keep keeps it through code shrinking.
 */
package com.ixlelia.lhgroupapp.webview.error

import androidx.annotation.Keep

@Keep
internal
data class UnknownMessage(val type: String)
