package qrscanner

/** Told the text of the first QR code the analyzer decodes. */
fun interface QrCodeScanListener {
    fun onQrCodeScanned(rawValue: String)
}
