package app.firebase2

import environment.ServerEnvironment

enum class BuildVariant(val option: ServerEnvironment) {
    PROD(ServerEnvironment.PROD),
    /**
     * STAGE maps to the QA server and DEBUG to DEV.
     */
    STAGE(ServerEnvironment.QA),
    DEBUG(ServerEnvironment.DEV),
    SILENT(ServerEnvironment.SILENT);

    /** The level AppModule sets on the analytics SDK (the same value as option). */
    val serverEnvironment: ServerEnvironment
        get() = option
}
