package app.boardingpass.model

import android.webkit.WebView
import app.boardingpass3.BoardingPassId
import java.io.File

/**
 * One cell of the boarding pass grid: either a pass that can be shown in a web view ([Success])
 * or a placeholder telling why there is none yet ([BoardingPassFallback]).
 */
sealed class BoardingPassUiModel {
    abstract val id: BoardingPassId
    abstract val flightPassengerUiModel: GridPosition

    val boardingPassId: BoardingPassId
        get() = id

    val gridPosition: GridPosition
        get() = flightPassengerUiModel

    val position: GridPosition
        get() = flightPassengerUiModel

    /** True once the pass's page has been drawn into a web view. */
    abstract fun isRendered(): Boolean

    /**
     * A pass with a URL. [renderedPass] is null until the renderer has loaded the page; the
     * [mbpUiState] is the sync state of the stored pass, only compared, never read; [passFile] is
     * the pass's stored (encrypted) wallet file, null when none is stored.
     */
    data class Success(
        override val id: BoardingPassId,
        override val flightPassengerUiModel: GridPosition,
        val url: String?,
        val mbpUiState: Any?,
        val renderedPass: RenderedBoardingPass? = null,
        val passFile: File? = null,
    ) : BoardingPassUiModel() {

        val webView: WebView?
            get() = renderedPass?.webView

        override fun isRendered(): Boolean = renderedPass != null

        /**
         * Same pass, same page and same sync state; whether either one is rendered is left out,
         * so a rendered pass matches the model it was rendered from.
         */
        fun isSameAs(other: Success): Boolean =
            id == other.id &&
                flightPassengerUiModel == other.flightPassengerUiModel &&
                url == other.url &&
                mbpUiState == other.mbpUiState
    }

    /**
     * A placeholder: [header] is the optional first line, [text] the body and [footer] the label
     * of the button (empty when there is no button). [iconRes] is the error icon, 0 when the
     * status shows none.
     */
    data class BoardingPassFallback(
        override val id: BoardingPassId,
        override val flightPassengerUiModel: GridPosition,
        val status: BoardingPassStatus,
        val header: String?,
        val text: String,
        val footer: String,
        val iconRes: Int = 0,
    ) : BoardingPassUiModel() {

        val title: String?
            get() = header

        val subtitle: String
            get() = text

        val buttonText: String
            get() = footer

        val showButton: Boolean
            get() = footer.isNotEmpty()

        val isLoading: Boolean
            get() = status == BoardingPassStatus.FETCHING || status == BoardingPassStatus.RENDERING

        /** Every status that is neither loading nor waiting for check-in tells of a missing pass. */
        val hasError: Boolean
            get() = !isLoading && status != BoardingPassStatus.CHECK_IN

        /** The bound and flight the placeholder's button opens. */
        val boundAndFlight: GridPosition
            get() = flightPassengerUiModel

        override fun isRendered(): Boolean = false
    }
}

/** A pass page drawn into [webView]. */
data class RenderedBoardingPass(
    val webView: WebView,
)

typealias BoardingPassStatusUiModel = BoardingPassUiModel.BoardingPassFallback
typealias BoardingPassUiModel2 = BoardingPassUiModel.Success
typealias BoardingPassWebViewUiModel = BoardingPassUiModel.Success
