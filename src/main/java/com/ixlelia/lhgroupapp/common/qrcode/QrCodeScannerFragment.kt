/*
 * Drives a camera-based QR scanner screen. It hands an injected UI component and scanner process
 * what they need: its preview view, lifecycle, window size, and its permission, dialog and
 * navigation actions. Their requests then come back to it through the view and host methods.
 * Dependencies are injected in onAttach, so they exist before onViewCreated attaches the view to
 * the UI component. The component is told once the preview has a non-zero measured size. Resume
 * and pause are passed on to the UI component, and a camera permission result reaches it only when
 * the permission was not granted.
 */
package com.ixlelia.lhgroupapp.common.qrcode

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.PreviewView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.ixlelia.lhgroupapp.databinding.FragmentQrCodeScannerBinding
import di.fragmentComponent
import dialog.InfoDialog
import javax.inject.Inject
import qrscanner.QrCodeScanListener
import qrscanner.QrCodeScannerProcessHost
import qrscanner.QrCodeScannerUiComponent
import qrscanner.QrCodeScannerView
import resources.LayoutIds
import strings.UI
import viewbinding.viewBinding
import viewmodel.QrCodeScannerViewModel

class QrCodeScannerFragment : BaseFragment(), QrCodeScannerView, QrCodeScannerProcessHost {

    @Inject
    lateinit var uiComponent: QrCodeScannerUiComponent

    @Inject
    lateinit var qrCodeScannerProcess: QrCodeScannerProcess

    /**
     * Assigned in onViewCreated, so reading windowWidth or windowHeight earlier throws because the
     * lateinit is uninitialized.
     */
    private lateinit var windowManager: WindowManager

    private val viewModel by viewModels<QrCodeScannerViewModel> { viewModelFactory }

    override val binding: FragmentQrCodeScannerBinding by viewBinding(FragmentQrCodeScannerBinding::bind)

    override val layoutId: Int = LayoutIds.QR_CODE_SCANNER

    override val cameraPreviewView: PreviewView
        get() = binding.cameraPreview

    override val lifecycleOwner: LifecycleOwner = this

    /**
     * Gives the window height in pixels, read by the scanner process to choose an aspect ratio.
     * API 30 and later read current window metrics; older versions fill DisplayMetrics from the
     * deprecated default display.
     */
    override val windowHeight: Int
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.bounds.height()
            } else {
                val displayMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.heightPixels
            }

    override val windowWidth: Int
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.bounds.width()
            } else {
                val displayMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.widthPixels
            }

    /**
     * Registered as a field during construction, since the Activity Result API requires
     * registration before the fragment is created. A missing or false CAMERA entry calls
     * onPermissionDenied, while a grant does nothing here.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions[Manifest.permission.CAMERA] != true) {
            uiComponent.onPermissionDenied()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection comes right after super.onAttach, so uiComponent and qrCodeScannerProcess are
        // set before onViewCreated or the permission callback use them.
        fragmentComponent(this).inject(this)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Must be set before anything reads the window size getters.
        windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        uiComponent.attachView(this)
        binding.cameraPreview.apply {
            // The preview's size is unknown until layout runs, so a layout listener waits for real
            // dimensions before the UI component is told.
            viewTreeObserver.addOnGlobalLayoutListener(PreviewLayoutListener(this, this@QrCodeScannerFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        uiComponent.onResume()
    }

    override fun onPause() {
        // Forwarded before super.onPause, so the component reacts while the fragment is still in
        // its resumed state.
        uiComponent.onPause()
        super.onPause()
    }

    override fun startAnalysis() {
        // Passes this fragment as the host. The process reads its preview, lifecycle owners and
        // window size while building the camera pipeline.
        qrCodeScannerProcess.start(this)
    }

    override fun stopAnalysis() {
        qrCodeScannerProcess.stopAnalysis()
    }

    override fun requestCameraPermission() {
        cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    override fun showGoToSettingsDialog() {
        // Hands the UI component's cancel handler to the dialog. The close icon is hidden.
        InfoDialog(uiComponent::onCancelGoToSettingsDialog)
            .title(UI.CAMERA_PERMISSION_NEEDED_TITLE)
            .description(UI.CAMERA_PERMISSION_NEEDED_DESCRIPTION)
            .showCloseIcon(false)
            .show(childFragmentManager)
    }

    override fun navigateUp() {
        findNavController().navigateUp()
    }

    override fun setScanListener(listener: QrCodeScanListener) {
        qrCodeScannerProcess.setScanListener(listener)
    }

    /**
     * Tells the UI component once the camera preview has been measured with a non-zero size.
     */
    private class PreviewLayoutListener(
        private val view: View,
        private val fragment: QrCodeScannerFragment
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Early layout passes can report a zero size. Keep listening until both dimensions are
            // positive.
            if (view.measuredWidth <= 0 || view.measuredHeight <= 0) {
                return
            }

            // Global layout fires on every layout pass. Removing the listener first means
            // onPreviewLaidOut runs only once per listener.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            (view as PreviewView).apply {
                fragment.uiComponent.onPreviewLaidOut()
            }

        }
    }
}
