/*
 * Shows a web page in a full-screen WebView with a centred spinner over it while the page loads.
 * The WebView's client reports page start, page finish and main-frame errors to the view model,
 * which sets showProgress. Because showProgress is Compose state, changing it recomposes the Box
 * and shows or hides the CircularProgressIndicator. The URL is loaded only when the factory builds
 * the view.
 */
package dk.tv2.tv2play.ui.profile.privacy

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import java.io.IOException

@Composable
fun PrivacyPolicyScreen(
    model: PrivacyPolicyViewModel = hiltViewModel(),
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // AndroidView runs the factory when it creates the view, not on each recomposition, so the
        // settings and loadUrl are not repeated when showProgress changes.
        AndroidView(factory = { context ->
            WebView(context)
                .apply {
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    // Together with useWideViewPort, this scales the page out to fit the screen
                    // width instead of opening zoomed in.
                    settings.loadWithOverviewMode = true
                    settings.useWideViewPort = true
                    settings.javaScriptEnabled = true
                    settings.builtInZoomControls = true
                    // Pinch zoom still works; only the on-screen zoom buttons are hidden.
                    settings.displayZoomControls = false
                    webViewClient = object : WebViewClient(){
                        // Called for a failure of any resource the page requests, so only
                        // main-frame errors are reported.
                        override fun onReceivedError(
                            view: WebView,
                            request: WebResourceRequest,
                            error: WebResourceError
                        ) {
                            if (request.isForMainFrame) {
                                // The WebResourceError is not passed on; the view model gets only
                                // a bare IOException with no message or error code.
                                model.onLoadingError(IOException())
                            }
                        }

                        override fun onPageFinished(view: WebView?, url: String?) =
                            model.onLoadingFinished()

                        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) =
                            model.onLoadingStarted()
                    }
                    loadUrl(PRIVACY_POLICY_URL)
                }
        })
        // Declared after the AndroidView, so it draws on top of the page, centred by the Box's
        // contentAlignment.
        if (model.showProgress) {
            CircularProgressIndicator()
        }
    }
}

private const val PRIVACY_POLICY_URL =
    "https://terms.example/articles/privacy-policy"
