package com.ixlelia.lhgroupapp.core.errorhandler.network

/** A TLS/SSL failure on a backend connection, reported with the original failure's message. */
class SSLConnectionError(message: String?) : Exception(message)
