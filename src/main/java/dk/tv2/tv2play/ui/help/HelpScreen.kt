/*
 * Shows a help page in a full-size WebView whose URL, loading flag, back state and error all come
 * from HelpViewModel. On each resume the model resolves the URL. Once the URL is non-null, the
 * WebView is created, wired to the model's loading callbacks and pointed at it. A spinner covers
 * the page while it loads, system back is routed into web history, and an error dialog appears
 * whenever the model holds an error.
 */
package dk.tv2.tv2play.ui.help

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import dk.tv2.tv2play.R
import dk.tv2.tv2play.utils.compose.error.ErrorDialog
import java.io.IOException

@Composable
fun HelpScreen(model: HelpViewModel = hiltViewModel()) {
    // Runs on every resume, not just the first, so the URL is resolved again each time the screen
    // returns to the foreground.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        model.onViewResumed()
    }

    // Holds the WebView built in the factory so the back effect below can call goBack on it; it
    // stays null until a URL exists.
    val webView = remember { mutableStateOf<WebView?>(null) }
    // canWebBack is a plain field, not Compose state, so the handler sees a new value only on a
    // recomposition caused elsewhere, such as loadingState changing in the same callback.
    BackHandler(enabled = model.canWebBack) { model.onBackPressed() }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        model.urlState?.let { url ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The factory runs only when the view is created, so the URL is loaded there and
                // the model's callbacks are bound as method references.
                AndroidView(
                    factory = { context ->
                        val wv = WebView(context)
                        webView.value = wv
                        setupWebView(
                            wv,
                            model::onLoadingStarted,
                            model::onLoadingFinished,
                            model::onLoadingError
                        )
                        wv.loadUrl(url)
                        wv
                    },
                    modifier = Modifier.fillMaxSize()
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.toolbar_height)))
            }
        }
        // Drawn after the column, so the centred spinner sits on top of the page.
        if (model.loadingState) {
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = colorResource(id = R.color.accentColor)
            )
        }

        if (model.shouldWebBackState > -1) {
            // Keyed on the counter, so each accepted back press (-1 to 0, 0 to 1, ...) restarts
            // the effect and steps the WebView back once. The -1 start keeps it idle before the
            // first press.
            LaunchedEffect(model.shouldWebBackState) {
                webView.value?.goBack()
            }
        }
    }

    model.playError?.let { ErrorDialog(it) }
}

/**
 * Setup generic WebView Client.
 *
 * @param webView WebView
 * @param onLoadingStarted canGoBack
 */
@SuppressLint("SetJavaScriptEnabled")
private fun setupWebView(
    webView: WebView,
    onLoadingStarted: (Boolean) -> Unit,
    onLoadingFinished: () -> Unit,
    onLoadingError: (Throwable) -> Unit
) {
    with(webView.settings) {
        // Zoom WebView content to fit screen
        loadWithOverviewMode = true
        useWideViewPort = true
        javaScriptEnabled = true
        // Make zooming work
        builtInZoomControls = true
        displayZoomControls = false
    }

    webView.webViewClient = object : WebViewClient() {
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            // This overload also fires for failing subresources, so only main-frame errors are
            // reported.
            if (request.isForMainFrame) {
                // The description text is wrapped in an IOException so the model receives a
                // Throwable.
                onLoadingError(IOException(error.description.toString()))
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            onLoadingFinished()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // History is sampled as each page starts loading, and a null view counts as no
            // history.
            onLoadingStarted(view?.canGoBack() ?: false)
        }
    }
}
