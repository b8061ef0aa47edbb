/*
 * BoardingPassWebViewPresenter needs parentView set before render. A pass with a URL then gets a
 * WebView added to that container, which loads the URL. Only when the WebViewClient reports the
 * page finished does uiModels emit a rendered model carrying that WebView, which is visible and
 * removed from the container. Without a container or a URL, render adds nothing and emits nothing.
 */
package boardingpass.webview

import android.webkit.WebView
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.boardingpass.model.BoardingPassUiModel
import app.boardingpass.model.BoardingPassWebViewUiModel
import app.boardingpass.model.GridPosition
import app.boardingpass3.BoardingPassId
import app.trip3.FlightNumber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A pass that has a page is drawn in a web view of the screen's container; once the page has
 * loaded, the renderer hands the pass back rendered and shown, so the grid can replace its placeholder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BoardingPassWebViewPresenterTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Every call builds the same id and grid position, so two passes differ only in url; this lets
     * isSameAs be checked against a freshly built pass.
     */
    private fun pass(url: String?) = BoardingPassWebViewUiModel(
        id = BoardingPassId("Anna", "Meier", FlightNumber("LH", "400")),
        flightPassengerUiModel = GridPosition(0, 0, "ABC123-1", "LH400", "Anna", "Meier"),
        url = url,
        mbpUiState = null,
    )

    @Test
    fun loadedPageComesBackAsRenderedPass() {
        val container = FrameLayout(context)
        val renderer = BoardingPassWebViewPresenter()
        renderer.parentView = container
        val emitted = mutableListOf<BoardingPassUiModel>()
        renderer.uiModels.observeForever { emitted.add(it) }

        renderer.render(pass("http://localhost/mbp/html/1"))

        val webView = container.getChildAt(0) as WebView
        assertEquals("http://localhost/mbp/html/1", shadowOf(webView).lastLoadedUrl)
        // Nothing is emitted at render time; emission waits for the page to load.
        assertTrue(emitted.isEmpty())

        // Robolectric's shadow exposes the installed client, so the test triggers the
        // page-finished callback itself.
        shadowOf(webView).webViewClient.onPageFinished(webView, "http://localhost/mbp/html/1")

        val rendered = emitted.single() as BoardingPassWebViewUiModel
        assertTrue(rendered.isRendered())
        assertTrue(rendered.isSameAs(pass("http://localhost/mbp/html/1")))
        assertEquals(webView, rendered.webView)
        assertEquals("drawn hidden, handed on shown", android.view.View.VISIBLE, webView.visibility)
        // The container is empty again once the pass is handed on; a View can have only one
        // parent, so the grid could not add it otherwise.
        assertEquals(0, container.childCount)
    }

    @Test
    fun passWithoutPageOrContainerIsNotRendered() {
        val renderer = BoardingPassWebViewPresenter()
        // This render runs before any container is set; the later null-URL render, with a
        // container, must also add nothing, and uiModels staying null shows that neither emitted.
        renderer.render(pass("http://localhost/mbp/html/1"))
        val container = FrameLayout(context)
        renderer.parentView = container
        renderer.render(pass(null))

        assertEquals(0, container.childCount)
        assertNull(renderer.uiModels.value)
    }
}
