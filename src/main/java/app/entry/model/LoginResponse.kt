/*
 * Wraps the access_token value of a login reply; equality and hashing depend only on that token,
 * and a missing token hashes to 0.
 */
package app.entry.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginResponse(
    @Expose @SerializedName("access_token")
    private val token: String? = null) {

    fun getToken(): String? {
        return token
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginResponse) return false
        if (token != other.token) return false
        return true
    }

    override fun hashCode(): Int {
        return token?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ResponseLogin(token=$token)"
    }
}
