package resources

import com.ixlelia.lhgroupapp.R as AppR

/** Colours of the shared UI kit's views. */
object Colors {
    val errorBackground: Int = AppR.color.colorErrorBackground
}

/** Drawables of the shared UI kit's views. */
object Drawables {
    val infoIcon: Int = AppR.drawable.info_icon
    val feedbackIcon: Int = AppR.drawable.feedback_icon
}

/** The styleable attributes the shared UI kit's views read. */
object Styleable {
    @JvmField val OverlayInfoLayout: IntArray = AppR.styleable.OverlayInfoLayout
    val OverlayInfoLayout_icon: Int = AppR.styleable.OverlayInfoLayout_icon
    val OverlayInfoLayout_title: Int = AppR.styleable.OverlayInfoLayout_title
    val OverlayInfoLayout_message: Int = AppR.styleable.OverlayInfoLayout_message
    val OverlayInfoLayout_primaryButtonText: Int = AppR.styleable.OverlayInfoLayout_primaryButtonText
    val OverlayInfoLayout_linkButtonText: Int = AppR.styleable.OverlayInfoLayout_linkButtonText
    val OverlayInfoLayout_buttonsConfiguration: Int = AppR.styleable.OverlayInfoLayout_buttonsConfiguration
    val OverlayInfoLayout_type: Int = AppR.styleable.OverlayInfoLayout_type
}

/** Layouts of screens that load them through this holder. */
object LayoutIds {
    val fragment_profile_overview: Int = AppR.layout.fragment_profile_overview
    val QR_CODE_SCANNER: Int = AppR.layout.fragment_qr_code_scanner
}
