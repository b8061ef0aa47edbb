/*
 * Plays a video from a URL inside Compose through one ExoPlayer kept across recompositions, drawn
 * by a PlayerView with no controller. A media source, rebuilt only when the URL changes, reads
 * through the shared disk cache when one is available and over plain HTTP otherwise. A launched
 * effect then configures and prepares the player. A lifecycle observer pauses and resumes playback
 * with the host, and both that observer and the effect's disposal release the player through one
 * guarded lambda.
 */
package app.videoplayer

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import android.content.Context
import android.graphics.Color
import androidx.annotation.OptIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

@OptIn(UnstableApi::class)
@Composable
fun GroupAppVideoPlayer(
  modifier: Modifier = Modifier,
  videoUrl: String,
  muted: Boolean = true,
  looping: Boolean = true,
  onError: () -> Unit = {},
  onPlayingChanged: (isPlaying: Boolean) -> Unit,
) {
  val context = LocalContext.current
  val lifecycleOwner = LocalLifecycleOwner.current

  // Built with no keys, so the same player instance survives recomposition and URL changes; only
  // the media source is swapped.
  val player = remember { ExoPlayer.Builder(context).build() }

  // Keyed on videoUrl, so a new source is created only when the URL changes, which in turn reruns
  // the LaunchedEffect below.
  val mediaSource: ProgressiveMediaSource = remember(videoUrl) {
    val cacheDataSourceFactory = MediaCacheProvider.getDataSourceFactory(context)

    if (cacheDataSourceFactory != null) {
      ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(MediaItem.fromUri(videoUrl))
    } else {
      ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory()).createMediaSource(MediaItem.fromUri(videoUrl))
    }
  }

  // Remembered without keys, so it forwards to the onPlayingChanged and onError passed in the
  // first composition.
  val listener = remember {
    object : Player.Listener {
      override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        onPlayingChanged(isPlaying)
      }

      override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        onError()
      }
    }
  }

  // becomes true once the player has been released
  val isPlaying: MutableState<Boolean> = remember { mutableStateOf(false) }

  // Both ON_DESTROY and the effect's disposal call this. The flag check turns the second call into
  // a no-op, so removeListener and release run once per player.
  val onRelease = remember(player) {
    {
      if (!isPlaying.value) {
        player.removeListener(listener)
        player.release()
        isPlaying.value = true
      }
    }
  }

  LaunchedEffect(mediaSource) {
    with(player) {
      playWhenReady = true

      if (muted) volume = 0f

      if (looping) repeatMode = Player.REPEAT_MODE_ONE

      addListener(listener)

      setMediaSource(mediaSource)

      prepare()
    }
  }

  // Keyed on the lifecycle owner, so when the owner changes, the old observer is disposed, and
  // that disposal also releases the player.
  DisposableEffect(lifecycleOwner) {
    lifecycleOwner.observeLifecycle(player, onRelease)
  }

  AndroidView(
    modifier = modifier,
    factory = { ctx -> createPlayerView(player, ctx) },
  )
}

private fun LifecycleOwner.observeLifecycle(
  player: ExoPlayer,
  onRelease: () -> Unit,
): DisposableEffectResult {
  val lifecycleObserver = LifecycleEventObserver { _, event ->
    when (event) {
      Lifecycle.Event.ON_PAUSE -> player.playWhenReady = false
      Lifecycle.Event.ON_RESUME -> player.playWhenReady = true
      Lifecycle.Event.ON_DESTROY -> onRelease()
      else -> {}
    }
  }

  lifecycle.addObserver(lifecycleObserver)

  return DisposeCallback {
    lifecycle.removeObserver(lifecycleObserver)
    onRelease()
  }
}

@OptIn(UnstableApi::class)
private fun createPlayerView(
  player: ExoPlayer,
  context: Context,
): PlayerView {
  val view = PlayerView(context)

  view.setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
  // The white shutter and background show before the first frame. RESIZE_MODE_FILL stretches the
  // video to the view's bounds, ignoring its aspect ratio.
  view.setShutterBackgroundColor(Color.WHITE)
  view.setBackgroundColor(Color.WHITE)
  view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
  view.useController = false

  view.player = player

  return view
}
