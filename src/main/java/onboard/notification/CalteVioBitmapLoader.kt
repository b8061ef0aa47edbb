/*
 * Loads the image for a path as a Bitmap by taking the data source's first file result and
 * decoding it.
 */
package onboard.notification

import io.reactivex.rxjava3.core.Single
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.defaults.OptionalFile
import app.obriza.CalteVioDataSource
import java.util.Optional

class CalteVioBitmapLoader(
        private val getCalteVioInteractor: CalteVioDataSource
) {
    private fun decodeOptionalFile(optionalFile: OptionalFile): Optional<Bitmap> {
        val file = optionalFile.file
        return Optional.ofNullable(BitmapFactory.decodeFile(file?.path))
    }

    /**
     * firstOrError makes the Single fail if the source completes without emitting; a decode that
     * returns null becomes an empty Optional rather than an error.
     */
    fun loadBitmap(path: String): Single<Optional<Bitmap>> {
        return getCalteVioInteractor
                .fetchCalteVio(path)
                .firstOrError()
                .map(::decodeOptionalFile)
    }
}
