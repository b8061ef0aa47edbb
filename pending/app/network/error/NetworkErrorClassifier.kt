package app.network.error

import auth.error.ErrorType
import auth.error.ErrorTypeMapper
import app.common.isNotNull
import java.net.BindException
import java.net.ConnectException
import java.net.HttpRetryException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import retrofit2.HttpException

class NetworkErrorClassifier : ErrorTypeMapper {
    private val forbiddenStatus = 403
    private val akamaiServerName = "AkamaiGHost"
    private val serverHeaderName = "server"

    /**
     * OkHttp header lookup ignores case. Both the 403 status and an exact server value match are
     * required.
     */
    private fun isAkamaiBlock(throwable: Throwable): Boolean =
        throwable is HttpException &&
            throwable.code() == forbiddenStatus &&
            throwable.response()?.headers()?.get(serverHeaderName) == akamaiServerName

    private fun isUnreachable(throwable: Throwable): Boolean =
        throwable is NoRouteToHostException ||
            throwable is HttpRetryException ||
            throwable is PortUnreachableException ||
            throwable is ConnectException ||
            throwable is BindException ||
            throwable is UnknownServiceException ||
            throwable is UnknownHostException

    private fun isTransientNetwork(throwable: Throwable): Boolean =
        throwable is SocketException ||
            throwable is ProtocolException ||
            throwable is SocketTimeoutException

    /**
     * Order matters. ConnectException, BindException, NoRouteToHostException and
     * PortUnreachableException extend SocketException, so isUnreachable must run before
     * isTransientNetwork or they would map to Network.
     */
    override fun map(throwable: Throwable): ErrorType {
        return when {
            isAkamaiBlock(throwable) -> ErrorType.AkamaiFailure(throwable)
            isUnreachable(throwable) -> ErrorType.Failure(throwable)
            isTransientNetwork(throwable) -> ErrorType.Network(throwable)
            // Walks the cause chain until a rule matches. A throwable with no cause and no match
            // falls through to Network.
            throwable.cause.isNotNull() -> map(throwable.cause!!)

            else -> ErrorType.Network(throwable)
        }
    }
}
