package com.ixlelia.lhgroupapp.lorvato.data

/**
 *  Exception subclass which holds a custom exception message.
 *
 *  @property lannetixMessage Message of the exception.
 */
internal data class LannetixException(private val lannetixMessage: String) : Exception(lannetixMessage)
