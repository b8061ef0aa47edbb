/*
 * Sorts a wrapped exception into one of four kinds, keeping the original as cause, so a when over
 * ExceptionType can be exhaustive.
 */
package com.ixlelia.lhgroupapp.customerService.domain.model

sealed class ExceptionType(error: Exception) : Exception(error) {

    class ClientErrorException(error: Exception) : ExceptionType(error)

    class ServerErrorException(error: Exception) : ExceptionType(error)

    class FileErrorException(error: Exception) : ExceptionType(error)

    class IoException(error: Exception) : ExceptionType(error)
}
