/*
 * Extends Exception, not RuntimeException, and carries only a caller-supplied message.
 */
package com.ixlelia.lhgroupapp.domain.exception.boardingpass

class BoardingPassRefreshException(message: String) : Exception(message)
