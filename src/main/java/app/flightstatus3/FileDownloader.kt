/*
 * Downloads a server resource into a target file, reporting completion or failure through the
 * returned Completable.
 */
package app.flightstatus3

import app.resource.ServerResource
import io.reactivex.rxjava3.core.Completable
import java.io.File

interface FileDownloader {

    fun download(resource: ServerResource, targetFile: File): Completable
}
