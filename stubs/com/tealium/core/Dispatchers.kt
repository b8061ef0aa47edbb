// Stand-in for the Tealium analytics SDK's dispatchers (com.tealium:kotlin-core, not served here): the dispatcher
// modules add their factories to Dispatchers.Companion as extension properties.
package com.tealium.core

interface DispatcherFactory {
    val name: String
}

class Dispatchers private constructor() {
    companion object
}
