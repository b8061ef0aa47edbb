/*
 * Loads a document bitmap from a file path, a content uri or the shared lastBitmap, shows it in a
 * rotatable view, and on submit hands a rotated, size-limited copy to an ImageReadyListener.
 * Loading starts in onAttach and submitting starts from the submit button. Each runs as a
 * coroutine on the main dispatcher that switches to Dispatchers.Default for decoding and bitmap
 * work. Both coroutines share the companion's lastBitmap, the image view and a single progress
 * dialog.
 */
package normevo

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.scanner.R
import app.scanner.IdScanSdk as ScannerSdk
import com.wellenix.ides.Document
import com.wellenix.ides.service.DocumentProcessingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.math.max

// Shows the document image and, on submit, passes it rotated and scaled to the listener
class NormeVoFragment : Fragment() {
    /**
     * Created in onAttach, cancelled in onStop through mainScope and created again in onStart.
     */
    private lateinit var job: Job
    /**
     * This is the main dispatcher plus job. Every coroutine here is launched in a new
     * CoroutineScope over this context, so cancelling it stops all of them at once.
     */
    private lateinit var mainScope: CoroutineContext

    /**
     * Stays null until setImageReadyListener is called; until then notifications are dropped.
     */
    private var imageReadyListener: ImageReadyListener? = null
    /**
     * Set in setupViews and nulled in onDestroyView. While it is null, a finished load skips
     * display and the rotation reads as 0.
     */
    private var imageView: RotatableImage? = null

    /**
     * Only one dialog is tracked at a time; showProgressDialog dismisses any previous one before
     * creating another.
     */
    private var progressDialog: ProgressDialog? = null

    fun setImageReadyListener(imageReadyListener: ImageReadyListener) {
        this.imageReadyListener = imageReadyListener
    }

    /**
     * Writes the shared companion bitmap. loadImage2 falls back to it when neither path nor uri is
     * given, and rotateAndScale reads it on submit.
     */
    fun setLastBitmap(memoryBitmap: Bitmap?) {
        lastBitmap = memoryBitmap
    }

    /**
     * Picks the source in the order path, then uri, then lastBitmap. The decoders return null for
     * unreadable data, so the result can be null. The document-processing step runs only when
     * isWithoutExtraCrop is false, and replaces the bitmap with the detected document image, or
     * with null when no document is returned.
     */
    private suspend fun loadImage2(path: String?, uri: Uri?, isWithoutExtraCrop: Boolean): Bitmap? = withContext(
        Dispatchers.Default) {
        // Requests a garbage collection before a possibly large image is decoded.
        System.gc()
        var bitmap: Bitmap? = null
        if (path != null) {
            bitmap = BitmapFactory.decodeFile(path)
        } else if (uri != null) {
            val activity = activity
            if (activity != null) {
                val contentResolver = activity.contentResolver
                if (contentResolver != null) {
                    // A missing file throws here; startImageLoad catches it and clears lastBitmap.
                    val pfd: ParcelFileDescriptor? = contentResolver.openFileDescriptor(uri, "r")
                    if (pfd != null) {
                        bitmap =
                            BitmapFactory.decodeFileDescriptor(pfd.fileDescriptor)
                        pfd.close()
                    }
                }
            }
        } else {
            // With no path or uri, the current shared bitmap is reused, so processing can run on
            // an image that was set through setLastBitmap.
            bitmap = lastBitmap
        }
        if (!isWithoutExtraCrop && bitmap != null) {
            val metadata: DocumentProcessingService.Metadata =
                DocumentProcessingService.Metadata()
            val documentInfo: Document? =
                DocumentProcessingService.processDocumentImage(bitmap, metadata)
            bitmap = documentInfo?.documentImage
        }
        return@withContext bitmap
    }

    /**
     * Shrinks the image so its longer side equals width when it is larger, then rotates it. For
     * example, 4000x3000 with width 2000 gives scale 0.5 and a 2000x1500 bitmap; a rotation of 90
     * then yields 1500x2000. The caller must make sure lastBitmap is non-null.
     */
    private suspend fun rotateAndScale(rotation: Int, width: Int): Bitmap = withContext(Dispatchers.Default) {
        var bitmap = lastBitmap

        val max = max(bitmap!!.width, bitmap.height)
        var matrix: Matrix? = null

        if (max > width.toFloat()) {
            val scale = width.toFloat() / max

            matrix = android.graphics.Matrix()
            matrix.setScale(scale, scale)
        }

        if (rotation != 0) {
            // setRotate is used alone when no scale was set; otherwise postRotate applies the
            // rotation after the scale already held in the matrix.
            if (matrix == null) {
                matrix = android.graphics.Matrix()
                matrix.setRotate(rotation.toFloat())
            } else matrix.postRotate(rotation.toFloat())
        }

        // With no scaling and no rotation, the shared bitmap itself is returned rather than a new
        // one.
        if (matrix != null) {
            System.gc()
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        return@withContext bitmap
    }

    /**
     * Sends the view's current rotation alongside the bitmap, or 0 when the view is gone.
     */
    private fun notifyImageReady(bitmap: Bitmap?) {
        if (imageReadyListener != null) imageReadyListener!!.onImageReady(
            this@NormeVoFragment,
            bitmap,
            if (imageView == null) 0 else imageView!!.imageRotation)
    }

    /**
     * Shows the progress dialog, loads on the background dispatcher and stores the result in
     * lastBitmap. On success with a live view, the bitmap is displayed and the default rotation is
     * queued, and the listener is not called. When there is no bitmap or no view, the listener
     * receives null. Returns the launched Job.
     */
    private fun startImageLoad(context: Context, path: String?, uri: Uri?, isWithoutExtraCrop: Boolean): Job? {
        return CoroutineScope(mainScope).launch {
            val text = context.getString(R.string.scanner_manually_extracted_document_progress_text)
            showProgressDialog(text)
            try {
                val bitmap = loadImage2(path, uri, isWithoutExtraCrop)
                // Exceptions other than these two are caught without logging, and lastBitmap is then
                // cleared when it was to be loaded from a path or uri.
                setLastBitmap(bitmap)
            } catch (e: Exception) {
                when (e) {
                    is IOException -> ScannerSdk.logDebug(
                        TAG,
                        "loadImage() -> IOException"
                    )

                    is NullPointerException -> ScannerSdk.logDebug(
                        TAG,
                        "loadImage() -> NullPointerException"
                    )
                }
                // When the source was lastBitmap itself, the previous bitmap is left in place.
                if (path != null || uri != null) setLastBitmap(null)
            }
            var notified = false
            val lastBitmap = lastBitmap
            // imageView can still be null here if loading finishes before onCreateView has run,
            // because loading starts in onAttach.
            if (lastBitmap != null) {
                imageView?.setImage(lastBitmap)
                val image = imageView
                if (image != null) {
                    // The default rotation is applied once the image view has been laid out
                    image.addLayoutListener(object : OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            val fragmentArguments = arguments
                            if (fragmentArguments != null) {
                                // Uses 0 degrees when the key is absent.
                                val defaultRotation = fragmentArguments.getInt(
                                    FragmentArgs.KEY_DEFAULT_ROTATION, 0
                                )
                                imageView?.imageRotation = defaultRotation
                                // Removing the listener after its first run with arguments keeps
                                // later layout passes from reapplying the default rotation.
                                imageView?.removeLayoutListener(this)
                            }
                        }
                    })
                    notified = true
                }
            }
            if (!notified) notifyImageReady(null)
            dismissProgressDialog()
        }
    }

    /**
     * Dismisses the current dialog first. When the activity is finishing, no new dialog is
     * created; progressDialog is then null, so nothing is shown.
     */
    private fun showProgressDialog(text: String?) {
        dismissProgressDialog()
        val activity = activity
        if (activity != null) {
            if (!activity.isFinishing) {
                progressDialog = ProgressDialog(activity)
                progressDialog!!.setCancelable(false)
                progressDialog!!.setMessage(text)
                progressDialog!!.setTitle("")
                progressDialog!!.isIndeterminate = true
            }
            if (progressDialog != null) progressDialog!!.show()
        }
    }

    /**
     * Reads the rotation from the view and the width limit from the arguments, using 2000 when
     * either the key or the bundle is absent. It then rotates and scales lastBitmap off the main
     * thread and passes the result to the listener, or null when lastBitmap is null.
     */
    private fun submit(): Job? {
        return CoroutineScope(mainScope).launch {
            showProgressDialog(getString(R.string.scanner_manually_extracted_document_progress_text))
            val rotation = if (imageView == null) 0 else imageView!!.imageRotation
            val widthLimit = arguments?.getInt(FragmentArgs.KEY_MAX_WIDTH, 2000) ?: 2000
            val bitmap = if (lastBitmap == null) null else rotateAndScale(rotation, widthLimit)
            dismissProgressDialog()
            notifyImageReady(bitmap)
        }
    }

    /**
     * Creates the job and scope before anything is launched, then starts loading immediately. The
     * exception is thrown when no arguments bundle was set; otherwise startImageLoad returns the
     * launched Job.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        job = Job()

        mainScope = Dispatchers.Main + job

        val fragmentArguments = arguments
        if (fragmentArguments == null || startImageLoad(
                context,
                fragmentArguments.getString(FragmentArgs.KEY_IMAGE_PATH),
                fragmentArguments.getParcelable(FragmentArgs.KEY_IMAGE_URI),
                fragmentArguments.getBoolean(FragmentArgs.KEY_EXTRA_CROP, true)
            ) == null) throw RuntimeException("Required arguments not passed")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v: View = inflater.inflate(R.layout.scanner_manual_extraction_fragment, container, false)
        setupViews(v)
        return v
    }

    /**
     * Wires both buttons and shows the info text only when the SDK configuration enables it. It
     * then creates a RotatableImageView in code, centres it in the container and stores it in
     * imageView.
     */
    private fun setupViews(view: View) {
        view.findViewById<TextView>(R.id.submit_button).setOnClickListener {
            submit()
        }
        view.findViewById<TextView>(R.id.cancel_button).setOnClickListener {
            val activity: FragmentActivity? = activity
            activity?.onBackPressed()
        }
        val info: View = view.findViewById(R.id.text_view_info)
        info.visibility = if (ScannerSdk.configuration.isInfoShow) View.VISIBLE else View.GONE
        val imageContainer: FrameLayout = view.findViewById(R.id.container)
        val context = requireContext()
        val imageView: RotatableImageView = RotatableImageView(context)
        imageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        // setImage and updateTransform size the image against this container, so it must be set
        // before any image is shown.
        imageView.setContainer(imageContainer)
        val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        imageContainer.addView(imageView, layoutParams)
        this.imageView = imageView
    }

    private fun dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
    }

    /**
     * Nulling the reference lets a load or submit that is still running skip the view and read the
     * rotation as 0.
     */
    override fun onDestroyView() {

        if (imageView != null) {
            imageView!!.setImage(null)
            imageView = null
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // A job cancelled in onStop is no longer active, so a new job and scope are built. On the
        // first start, the job from onAttach is still active and is kept.
        if (!job.isActive) {
            job = Job()
            mainScope = Dispatchers.Main + job
        }
    }

    override fun onStop() {
        // Cancels the job held in this context, which stops any load or submit in progress.
        mainScope.cancel()
        progressDialog?.dismiss()
        progressDialog = null
        super.onStop()
    }

    /**
     * Receives the fragment, the bitmap or null, and the view's rotation in degrees.
     */
    interface ImageReadyListener {
        fun onImageReady(fragment: NormeVoFragment?, bitmap: Bitmap?, rotation: Int)
    }

    companion object {
        private val TAG: String = NormeVoFragment::class.java.simpleName
        /**
         * Shared by all instances and kept after the fragment is gone; a new load replaces it, or
         * clears it when loading from a path or uri fails.
         */
        private var lastBitmap: Bitmap? = null

        /**
         * The arguments are copied into a new Bundle, so later changes to the caller's bundle do
         * not reach the fragment.
         */
        fun newInstance(fragmentArguments: Bundle): NormeVoFragment {
            val fragment = NormeVoFragment()
            fragment.arguments = Bundle(fragmentArguments)
            return fragment
        }

        /**
         * Lets the host read the shared bitmap, for example after a load or submit has finished.
         */
        fun getLastBitmap(): Bitmap? {
            return Companion.lastBitmap
        }

        fun getTag(): String {
            return TAG
        }
    }
}
