package viewmodel

import androidx.lifecycle.ViewModel

/** The scanner page's view model; the page holds no state of its own beyond its UI component. */
class QrCodeScannerViewModel : ViewModel()
