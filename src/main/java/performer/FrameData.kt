package performer

import com.wellenix.mjcs.util.ScannerType

/** One camera frame (NV21 bytes) and the kind of scan it was taken for. */
class FrameData(val type: ScannerType.ScannerKind, val frame: ByteArray)
