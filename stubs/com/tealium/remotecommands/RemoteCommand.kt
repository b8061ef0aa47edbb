// Stand-in for the Tealium analytics SDK's remote command (com.tealium:kotlin-remotecommands, not served here):
// a named command that the tag configuration can invoke with a JSON payload.
package com.tealium.remotecommands

import org.json.JSONObject

abstract class RemoteCommand(
    val commandName: String,
    val description: String?
) {
    /** Runs the command for one invocation. */
    abstract fun onInvoke(response: Response?)

    /** One invocation of a command and the payload it came with. */
    class Response(
        val commandName: String,
        val requestPayload: JSONObject?
    )
}
