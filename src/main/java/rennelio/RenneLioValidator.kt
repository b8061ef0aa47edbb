package rennelio

import com.ixlelia.lhgroupapp.boardingpass.domain.rennelio.RenneLioInvalidException
import io.reactivex.rxjava3.core.Completable
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

/**
 * Checks a decrypted wallet pass file before it is handed on: it must be a readable zip archive that
 * holds the pass description (pass.json). Anything else fails with RenneLioInvalidException, which
 * the boarding pass screen reports as an invalid pass.
 */
class RenneLioValidator {

    fun validate(file: File): Completable = Completable.fromAction {
        val hasPass = try {
            ZipFile(file).use { it.getEntry(PASS_ENTRY) != null }
        } catch (e: IOException) {
            throw RenneLioInvalidException(e)
        }
        if (!hasPass) throw RenneLioInvalidException()
    }

    private companion object {
        const val PASS_ENTRY = "pass.json"
    }
}
