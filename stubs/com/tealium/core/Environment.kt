// Stand-in for the Tealium analytics SDK's publish environments (com.tealium:kotlin-core, not served here).
package com.tealium.core

enum class Environment {
    DEV,
    QA,
    PROD
}
