// Stand-in for the Tealium analytics SDK's remote-command dispatcher (com.tealium:kotlin-remotecommand-dispatcher,
// not served here): each Tealium instance has one registry of commands by name; invoke runs the named command.
@file:JvmName("RemoteCommandsKt")

package com.tealium.remotecommanddispatcher

import com.tealium.core.Tealium
import com.tealium.remotecommands.RemoteCommand
import java.util.WeakHashMap
import org.json.JSONObject

class RemoteCommandDispatcher internal constructor() {
    private val commands = mutableMapOf<String, RemoteCommand>()

    /** Registers [remoteCommand] under its name, replacing one of the same name. */
    fun add(remoteCommand: RemoteCommand) = synchronized(commands) {
        commands[remoteCommand.commandName] = remoteCommand
    }

    fun remove(commandName: String) = synchronized(commands) {
        commands.remove(commandName)
    }

    /** Runs the command named [commandName] with [payload]; false when no such command is registered. */
    fun invoke(commandName: String, payload: JSONObject?): Boolean {
        val command = synchronized(commands) { commands[commandName] } ?: return false
        command.onInvoke(RemoteCommand.Response(commandName, payload))
        return true
    }

    internal companion object {
        private val registries = WeakHashMap<Tealium, RemoteCommandDispatcher>()

        fun of(tealium: Tealium): RemoteCommandDispatcher = synchronized(registries) {
            registries.getOrPut(tealium) { RemoteCommandDispatcher() }
        }
    }
}

val Tealium.remoteCommands: RemoteCommandDispatcher?
    get() = RemoteCommandDispatcher.of(this)
