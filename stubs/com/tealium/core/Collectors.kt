// Stand-in for the Tealium analytics SDK's data collectors (com.tealium:kotlin-core, not served here): the
// collector modules add their factories to Collectors.Companion as extension properties.
package com.tealium.core

interface CollectorFactory {
    val name: String
}

class Collectors private constructor() {
    companion object
}
