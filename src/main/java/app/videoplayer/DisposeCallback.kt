/*
 * Wraps a lambda as a DisposableEffect result, run on dispose.
 */
package app.videoplayer

import androidx.compose.runtime.DisposableEffectResult

class DisposeCallback(private val onRelease: () -> Unit) : DisposableEffectResult {
  override fun dispose() = onRelease()
}
