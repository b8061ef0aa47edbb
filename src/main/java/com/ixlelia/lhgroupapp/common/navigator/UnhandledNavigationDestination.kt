package com.ixlelia.lhgroupapp.common.navigator

/**
 * This is an exception which is thrown when we navigate to a destination that is not handled anywhere within our app.
 */
data class UnhandledNavigationDestination(override val message: String) : RuntimeException(message)
