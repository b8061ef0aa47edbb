/*
 * Reports the result of an upload: the response on success, or an error code and message.
 */
package app.entry.model

interface UploadCallback {
  fun onSuccess(responseUpload: EntryResponse?)

  fun onError(code: Int, message: String?)
}
