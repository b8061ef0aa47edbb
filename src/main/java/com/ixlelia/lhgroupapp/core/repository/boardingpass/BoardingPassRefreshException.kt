/*
 * An Exception subclass that carries only a message and no cause.
 */
package com.ixlelia.lhgroupapp.core.repository.boardingpass

class BoardingPassRefreshException(
	message: String
) : Exception(message)
