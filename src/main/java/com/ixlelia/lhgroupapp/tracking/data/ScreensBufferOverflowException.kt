/*
 * Unchecked exception whose non-null message is passed to RuntimeException.
 */
package com.ixlelia.lhgroupapp.tracking.data

class ScreensBufferOverflowException(override val message: String) :
	RuntimeException(message)
