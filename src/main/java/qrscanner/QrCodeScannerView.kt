package qrscanner

/** The scanner page as its UI component drives it. */
interface QrCodeScannerView {
    fun startAnalysis()
    fun stopAnalysis()
    fun requestCameraPermission()
    fun showGoToSettingsDialog()
    fun navigateUp()
    fun setScanListener(listener: QrCodeScanListener)
}
