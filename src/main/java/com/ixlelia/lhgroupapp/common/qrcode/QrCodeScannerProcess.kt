/*
 * Runs the CameraX pipeline behind the QR scanner. start stores the host and creates a
 * single-thread executor. It also registers an observer that shuts that executor down when the
 * host's view is destroyed, then requests the camera provider asynchronously. When the provider
 * arrives on the main thread, the camera starts only if a back camera exists. It binds a preview
 * and an image-analysis use case, using an aspect ratio from the window size and rotation from the
 * preview's display. Frames go to one shared analyzer that reports to the listener set through
 * setScanListener, and stopAnalysis stops only that analyzer.
 */
package com.ixlelia.lhgroupapp.common.qrcode

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import logging.Logger
import qrscanner.QrCodeAnalysisState
import qrscanner.QrCodeAnalyzer
import qrscanner.QrCodeScanListener
import qrscanner.QrCodeScannerProcessHost

class QrCodeScannerProcess {

    /**
     * Set in start. The preview and context getters, and so the whole camera setup, require start
     * to have run first.
     */
    private lateinit var host: QrCodeScannerProcessHost

    private lateinit var cameraProvider: ProcessCameraProvider

    private lateinit var cameraExecutor: ExecutorService

    private var scanListener: QrCodeScanListener? = null

    private val analysisState = QrCodeAnalysisState()
    private val analyzer: QrCodeAnalyzer = QrCodeAnalyzer()
    /**
     * Never changed, so it always selects the back lens, the same one hasBackCamera checks.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK

    private fun startCamera() {
        val screenAspectRatio = QrCodeAnalysisState.calculateAspectRatio(host.windowWidth, host.windowHeight)
        val rotation = preview.display.rotation

        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        val previewUseCase = createPreview(screenAspectRatio, rotation)
        val analysisUseCase = createImageAnalysis(screenAspectRatio, rotation)

        // Clears use cases from any earlier start, so binding again does not clash with old
        // bindings.
        cameraProvider.unbindAll()

        try {
            cameraProvider.bindToLifecycle(
                host.lifecycleOwner,
                cameraSelector,
                previewUseCase,
                analysisUseCase
            )

            // The surface is attached only after binding succeeds. If binding throws, the error is
            // logged and the camera stays unbound.
            previewUseCase.setSurfaceProvider(preview.surfaceProvider)
        } catch (e: Exception) {
            Logger.error(e, "QR code scanner camera: start error!")
        }
    }

    private fun createPreview(aspectRatio: Int, rotation: Int): Preview {
        return Preview.Builder()
            .setTargetAspectRatio(aspectRatio)
            .setTargetRotation(rotation)
            .build()
    }

    private fun createImageAnalysis(aspectRatio: Int, rotation: Int): ImageAnalysis {
        return ImageAnalysis.Builder()
            .setTargetAspectRatio(aspectRatio)
            .setTargetRotation(rotation)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .also {
                // The same analyzer instance is reused on every start and is reset before it is
                // attached to the new use case.
                analyzer.reset()
                it.setAnalyzer(cameraExecutor, analyzer)
            }
    }

    /**
     * Shuts the camera executor down once the host's view lifecycle is destroyed.
     */
    private fun createOnDestroyObserver(): LifecycleObserver {
        // Captured in a local so a later start that replaces cameraExecutor cannot change which
        // executor this observer shuts down.
        val executor = cameraExecutor
        return object : LifecycleObserver {
            /**
             * Fires on the view lifecycle's destroy, because the observer is registered on
             * getViewLifecycleOwner.
             */
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroyView() {
                executor.shutdown()
            }
        }
    }

    private val preview
        get() = host.cameraPreviewView

    private val context2
        get() = host.cameraPreviewView.context

    private val hasBackCamera
        get() = cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)

    private fun initCameraProvider() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context2)

        cameraProviderFuture.addListener(
            {
                // Runs on the main thread once the future completes, so the get() inside does not
                // block.
                onCameraProviderReady(cameraProviderFuture)
            },
            ContextCompat.getMainExecutor(context2)
        )
    }

    private fun onCameraProviderReady(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        cameraProvider = cameraProviderFuture.get()
        // With no back camera nothing is bound, and no error is logged or reported.
        if (hasBackCamera) {
            startCamera()
        }
    }

    fun stopAnalysis() {
        analyzer.stop()
    }

    fun start(qrCodeScannerProcessHost: QrCodeScannerProcessHost) {
        cameraExecutor = Executors.newSingleThreadExecutor()
        host = qrCodeScannerProcessHost.apply {
            getViewLifecycleOwner().lifecycle.addObserver(createOnDestroyObserver())
        }
        initCameraProvider()
    }

    fun setScanListener(qrCodeScanListener: QrCodeScanListener) {
        scanListener = qrCodeScanListener.apply {
            // The analyzer delivers results straight to this listener. The field keeps the same
            // reference.
            analyzer.setListener(qrCodeScanListener)
        }
    }
}
