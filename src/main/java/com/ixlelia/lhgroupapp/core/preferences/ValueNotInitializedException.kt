/*
 * Runtime error whose description becomes the standard exception message.
 */
package com.ixlelia.lhgroupapp.core.preferences

internal class ValueNotInitializedException(description: String) : RuntimeException(description)
