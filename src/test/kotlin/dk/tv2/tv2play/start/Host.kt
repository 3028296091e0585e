package dk.tv2.tv2play.start

import dk.tv2.tv2play.deliverComposeState
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stubs.backend.Backend
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import java.util.WeakHashMap

/**
 * The host's part of a start, as a phone and its owner do it: the stand-in backend on the loopback,
 * the program's settings pointed at it before the program starts, the application created from the
 * manifest, the launcher activity started, and the user's steps (tap, swipe, type, keys, the network, answers
 * to permission requests, wait) with what the screen shows after each.
 *
 * The test class needs @LazyApplication(ON), so that the settings are in place before the application
 * is created, and [Services] among its shadows.
 */
class Host private constructor(val backend: Backend) {

    private val activities = ArrayList<ActivityController<out Activity>>()

    /** What the phone shows outside the program's windows since the last look: apps opened, questions, notifications. */
    private val news = ArrayList<String>()
    private val notified = HashSet<String>()
    private val webPages = WeakHashMap<WebView, String>()
    private var asked: ShadowActivity.PermissionsRequest? = null
    private var answered: ShadowActivity.PermissionsRequest? = null

    val activity: Activity? get() = activities.lastOrNull()?.get()

    /** Starts the launcher activity that the manifest names, the way a phone's home screen does. */
    fun launch(): Activity {
        val application = RuntimeEnvironment.getApplication()
        val intent = requireNotNull(application.packageManager.getLaunchIntentForPackage(application.packageName)) {
            "the manifest names no launcher activity"
        }
        return launch(intent)
    }

    /** Starts the activity that [intent] names, as the system does for a link or another app. */
    fun launch(intent: Intent): Activity {
        start(intent)
        settle()
        return activity!!
    }

    private fun start(intent: Intent) {
        val name = intent.component!!.className
        // as on a phone, SINGLE_TOP or CLEAR_TOP to an activity on the stack clears those above it and brings it the intent
        val running = activities.indexOfLast { it.get().javaClass.name == name }
        if (running >= 0 && intent.flags and (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            while (activities.size > running + 1) activities.removeAt(activities.size - 1).pause().stop().destroy()
            activities[running].pause().newIntent(intent).resume()
            return
        }
        val type = try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            throw IllegalStateException("$name is not in the build yet", e)
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            activities.asReversed().forEach { it.pause().stop().destroy() }
            activities.clear()
        }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(type as Class<Activity>, intent)
        // only the first activity roots the task; those the program starts lie on top of it, as on a phone
        shadowOf(controller.get()).setIsTaskRoot(activities.isEmpty())
        activities.add(controller)
        controller.setup()
    }

    /**
     * Runs the main looper, the Compose frames and the program's own threads for a while: what the
     * phone does between two touches. Activities that the program starts come up, finished ones go.
     */
    fun settle(duration: Duration = Duration.ofSeconds(1)) {
        val slice = Duration.ofMillis(50)
        var left = duration
        while (!left.isNegative && !left.isZero) {
            shadowOf(Looper.getMainLooper()).idleFor(slice)
            // a frame: Compose measures and lays out what changed (lazy lists compose their items then)
            roots().forEach { root -> views(root).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() } }
            Thread.sleep(slice.toMillis())
            left -= slice
            // what the program starts comes up before the activity below a finished one resumes, as on a phone
            while (true) {
                val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                    ?: activity?.let { shadowOf(it).nextStartedActivity } ?: break
                if (started.component != null) start(started) else if (!browse(started)) open(started)
            }
            while (activities.size > 1 && activities.last().get().isFinishing) {
                activities.removeAt(activities.size - 1).pause().stop().destroy()
                activities.last().resume()
            }
            // one that finishes under the top one goes too (the player, once it hands over to the cast controls)
            activities.dropLast(1).filter { it.get().isFinishing }.forEach { activities.remove(it); it.pause().stop().destroy() }
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The phone's browser, for a web page that the program opens (directly or as a Custom Tab): it asks for the page
     * through the phone's network and follows its redirects; one that leads to another scheme opens the activity
     * that takes it, as the browser does. False for an intent that is no web page.
     */
    private fun browse(intent: Intent): Boolean {
        var url = intent.data?.takeIf { intent.action == Intent.ACTION_VIEW && it.scheme in WEB }?.toString() ?: return false
        val client = OkHttpClient.Builder().followRedirects(false).followSslRedirects(false).build()
        while (true) {
            val location = try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    println("browser: GET ${url.substringBefore('?')}: ${response.code}")
                    response.header("Location")?.let { response.request.url.resolve(it)?.toString() ?: it }
                }
            } catch (e: IOException) {
                println("browser: GET ${url.substringBefore('?')}: ${e.message}")
                null
            } ?: return true
            val uri = Uri.parse(location)
            if (uri.scheme in WEB) {
                url = location
                continue
            }
            val link = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)
            val application = RuntimeEnvironment.getApplication()
            val app = application.packageManager.queryIntentActivities(link, 0).firstOrNull()?.activityInfo
                ?: throw IllegalStateException("no app takes $location")
            start(link.setClassName(app.packageName, app.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return true
        }
    }

    /**
     * An intent that names no component: an activity of the app that resolves it starts, else the phone's app for
     * it would open, which is told after the step.
     */
    private fun open(intent: Intent) {
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return // the permission question, told as asked
        val target = if (intent.action == Intent.ACTION_CHOOSER) intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!! else intent
        val application = RuntimeEnvironment.getApplication()
        val own = application.packageManager.queryIntentActivities(target, 0).firstOrNull { it.activityInfo.packageName == application.packageName }
        if (own != null) return start(Intent(target).setClassName(application, own.activityInfo.name))
        news += "opens: " + listOfNotNull(
            target.action?.substringAfterLast('.'), target.dataString, target.type,
            target.getStringArrayExtra(Intent.EXTRA_EMAIL)?.joinToString(prefix = "to "), target.getStringExtra(Intent.EXTRA_SUBJECT)?.let { "subject $it" },
        ).joinToString(" ")
    }

    /**
     * Taps the middle of the first text or content description on screen that reads [text] (or, failing that,
     * holds it); failing that, a posted notification that shows it, which sends its content intent.
     */
    fun tap(text: String) {
        val target = find(text)
        if (target != null) return touch(target.first, target.second, target.third)
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!
        val posted = manager.activeNotifications.firstOrNull { shows(it.notification).any { line -> line.contains(text, ignoreCase = true) } }
            ?: throw IllegalStateException("no text \"$text\" on screen; it shows: ${texts()}")
        if (posted.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(posted.tag, posted.id)
        posted.notification.contentIntent?.send()
        settle()
    }

    /** Taps the point [x], [y] of the screen (the PNG's pixels), in the top window that holds it. */
    fun tapAt(x: Float, y: Float) {
        for (root in roots().asReversed()) {
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            if (x >= at[0] && y >= at[1] && x < at[0] + root.width && y < at[1] + root.height) return touch(root, x - at[0], y - at[1])
        }
        throw IllegalStateException("no window at $x,$y")
    }

    private fun touch(root: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    /**
     * A finger's fling [direction] (up, down, left, right: the way the finger moves) over a third of the screen,
     * from its middle or from the first text on screen that reads [text].
     */
    fun swipe(direction: String, text: String? = null) {
        val (root, x, y) = if (text == null) top().let { Triple(it, it.width / 2f, it.height / 2f) }
            else find(text) ?: throw IllegalStateException("no text \"$text\" on screen; it shows: ${texts()}")
        val (dx, dy) = when (direction) {
            "up" -> 0f to -root.height / 3f
            "down" -> 0f to root.height / 3f
            "left" -> -root.width / 3f to 0f
            "right" -> root.width / 3f to 0f
            else -> throw IllegalArgumentException("swipe:up|down|left|right")
        }
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            val action = if (i < 10) MotionEvent.ACTION_MOVE else MotionEvent.ACTION_UP
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * i / 10, y + dy * i / 10, 0))
        }
        settle()
    }

    /** Types [text] into the field labelled [field] (its hint, label or text), or into the first field. */
    fun type(field: String?, text: String) {
        for (root in roots()) {
            for (compose in views(root).filterIsInstance<ViewRootForTest>()) {
                val node = semantics(compose, merged = true).firstOrNull { node ->
                    node.config.getOrNull(SemanticsActions.SetText) != null &&
                        (field == null || labels(node).any { it.contains(field, ignoreCase = true) })
                }
                if (node != null) {
                    node.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
                    node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
                    settle()
                    return
                }
            }
            val edit = views(root).filterIsInstance<EditText>().firstOrNull { edit ->
                field == null || listOf(edit.hint, edit.text).any { it?.toString()?.contains(field, ignoreCase = true) == true }
            }
            if (edit != null) {
                edit.requestFocus()
                edit.setText(text)
                settle()
                return
            }
        }
        throw IllegalStateException("no field${field?.let { " \"$it\"" } ?: ""} on screen; it shows: ${texts()}")
    }

    /** The phone's back key, pressed and let go, to the top window that takes keys. */
    fun back() {
        val root = top()
        val now = SystemClock.uptimeMillis()
        root.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0))
        root.dispatchKeyEvent(KeyEvent(now, now + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0))
        settle()
    }

    /** The keyboard's action key (done, search, go) on the field that has the focus. */
    fun enter() {
        for (root in roots().asReversed()) {
            for (compose in views(root).filterIsInstance<ViewRootForTest>()) {
                val node = semantics(compose, merged = true).firstOrNull { node ->
                    node.config.getOrNull(SemanticsProperties.Focused) == true && node.config.getOrNull(SemanticsActions.OnImeAction) != null
                }
                if (node != null) {
                    node.config[SemanticsActions.OnImeAction].action?.invoke()
                    return settle()
                }
            }
            val edit = root.findFocus() as? EditText
            if (edit != null) {
                edit.onEditorAction(edit.imeOptions and EditorInfo.IME_MASK_ACTION)
                return settle()
            }
        }
        throw IllegalStateException("no field has the focus")
    }

    /** The phone loses its connection or gets it back, as the system tells the program's network callbacks. */
    fun network(on: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val before = manager.activeNetwork
        shadowOf(manager).setActiveNetworkInfo(if (on) wifi() else null)
        shadowOf(manager).setDefaultNetworkActive(on)
        val network = requireNotNull(manager.activeNetwork ?: before)
        shadowOf(manager).networkCallbacks.forEach { if (on) it.onAvailable(network) else it.onLost(network) }
        settle()
    }

    /** The owner's answer to the permission request on screen, handed to the activity as the system does. */
    fun answer(allow: Boolean) {
        val activity = requireNotNull(activity)
        val request = shadowOf(activity).lastRequestedPermission?.takeIf { it !== answered } ?: throw IllegalStateException("no permission request on screen")
        answered = request
        if (allow) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        val results = request.requestedPermissions.map { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results.toIntArray())
        settle()
    }

    /** What the phone shows beside the program's windows since the last call: apps opened, permission questions, new notifications, web pages loaded. */
    fun news(): List<String> {
        activity?.let { shadowOf(it).lastRequestedPermission }?.takeIf { it !== asked }?.let {
            asked = it
            news += "asks: " + it.requestedPermissions.joinToString()
        }
        val posted = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!.activeNotifications
            .map { "notification: " + shows(it.notification).joinToString(": ") }
        news += posted - notified
        notified.retainAll(posted.toSet())
        notified += posted
        roots().flatMap { views(it) }.filterIsInstance<WebView>().forEach { web ->
            shadowOf(web).lastLoadedUrl?.takeIf { it != webPages.put(web, it) }?.let { news += "web: $it" }
        }
        return news.toList().also { news.clear() }
    }

    private fun shows(notification: Notification) =
        listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).mapNotNull { notification.extras.getCharSequence(it)?.toString() }

    /** The texts on screen, top window last: the views' texts and the Compose semantics texts. */
    fun texts(): List<String> = roots().flatMap { root ->
        val views = views(root).filter { it is TextView && it.isShown && it.text.isNotBlank() }
            .map { (it as TextView).text.toString() }
        val compose = views(root).filterIsInstance<ViewRootForTest>().flatMap { semantics(it) }
            .filter { node -> node.layoutInfo.isPlaced && !node.boundsInWindow.isEmpty }
            .flatMap { node -> ownTexts(node) }
        views + compose
    }

    /** Draws every window of the screen, bottom first, into one PNG. */
    fun screenshot(file: File): File {
        val windows = roots()
        val base = windows.first()
        val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK)
        for (window in windows) {
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    fun stop() {
        activities.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        backend.stop()
        PhoneSettings.restoreNetwork()
        deliverComposeState()
    }

    /** The top window that takes keys (a tooltip or another popup that takes none may lie over it). */
    private fun top(): View = roots().last { view ->
        ((view.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0) and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0
    }

    private fun roots(): List<View> =
        WindowManagerGlobal.getInstance().windowViews.filter { it.isShown && it.width > 0 }

    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) }
        else listOf(root)

    private fun semantics(root: ViewRootForTest, merged: Boolean = false): List<SemanticsNode> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return walk(if (merged) root.semanticsOwner.rootSemanticsNode else root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun ownTexts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) }
            ?: node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }
            ?: emptyList()).filter { it.isNotBlank() }

    private fun labels(node: SemanticsNode): List<String> =
        ownTexts(node) + (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    /** The window and the point of the first text on screen that reads [text], or else holds it. */
    private fun find(text: String) = find { it == text } ?: find { it.contains(text, ignoreCase = true) }

    /** The window and the point, in its coordinates, of the first text that [matches]. */
    private fun find(matches: (String) -> Boolean): Triple<View, Float, Float>? {
        for (root in roots().asReversed()) {
            for (view in views(root)) {
                if (view.isShown && (view is TextView && matches(view.text.toString()) || view.contentDescription?.toString()?.let(matches) == true)) {
                    val at = IntArray(2).also { view.getLocationInWindow(it) }
                    return Triple(root, at[0] + view.width / 2f, at[1] + view.height / 2f)
                }
                if (view is ViewRootForTest) {
                    val node = semantics(view).firstOrNull { node ->
                        node.layoutInfo.isPlaced && !node.boundsInWindow.isEmpty &&
                            (ownTexts(node) + (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())).any(matches)
                    }
                    if (node != null) {
                        val bounds: Rect = node.boundsInWindow
                        return Triple(root, bounds.center.x, bounds.center.y)
                    }
                }
            }
        }
        return null
    }

    companion object {
        const val PACKAGE = "dk.tv2.tv2play"

        /**
         * Starts the stand-in backend and writes the program's settings (the preferences file
         * dk.tv2.tv2play) so that its GraphQL client goes to it, then has Robolectric create the
         * application that the manifest names.
         */
        private val WEB = listOf("http", "https")

        /** A browser is installed: it takes http and https links (auth0's sign-in looks for one). */
        private fun installBrowser() {
            val browser = ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
            val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
            packages.addActivityIfNotPresent(browser)
            packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addCategory(Intent.CATEGORY_BROWSABLE)
                WEB.forEach { addDataScheme(it) }
            })
            // it has no Custom Tabs service: a Custom Tabs intent opens it as a plain link, as such a browser does
            shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        }

        fun start(): Host {
            val data = listOf(Path.of("stubs/backend/data"), Path.of("../stubs/backend/data")).first { Files.isDirectory(it) }
            val backend = Backend.start(0, data)
            PhoneSettings.network(backend)
            val preferences = RuntimeEnvironment.getTempDirectory().createIfNotExists("$PACKAGE-dataDir")
                .resolve("shared_prefs").resolve("$PACKAGE.xml")
            Files.createDirectories(preferences.parent)
            Files.writeString(
                preferences,
                """
                <?xml version='1.0' encoding='utf-8' standalone='yes' ?>
                <map>
                    <string name="key.environment">CUSTOM</string>
                    <string name="key.environment_url">${backend.url()}</string>
                    ${PhoneSettings.preferences()}
                </map>
                """.trimIndent()
            )
            // as a phone does, a service that the program binds is created and handed its connection
            System.setProperty("robolectric.bindRealServices", "true")
            // and the manifest's content providers are created before the application's onCreate
            ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback { application, stage ->
                if (stage == ApplicationStage.PRE_ON_CREATE) {
                    // it runs in its default process, which the package names (Robolectric leaves the name out, and
                    // WorkManager runs due work in that process only: its job scheduler is the system's, which never runs)
                    application.applicationInfo.processName = application.packageName
                    application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
                        .sortedByDescending { it.initOrder }.forEach { info ->
                            val provider = Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider
                            provider.attachInfo(application, info)
                            info.authority.split(';').forEach { ShadowContentResolver.registerProviderInternal(it, provider) }
                        }
                }
            }
            // frames come with the clock, as on a phone: unpaused, each frame moves the clock on and asks for the
            // next at once, so an endless animation (the TV guide's live dot) keeps the main looper from ever idling
            ShadowChoreographer.setPaused(true)
            val application = RuntimeEnvironment.getApplication()
            shadowOf(application.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(wifi())
            // it has a mail app
            val mail = ComponentName("mail", "mail.Compose")
            shadowOf(application.packageManager).apply { addActivityIfNotPresent(mail) }.addIntentFilterForActivity(
                mail, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("message/rfc822") },
            )
            installBrowser()
            return Host(backend)
        }

        /** The phone is on Wi-Fi (Robolectric's default network is a mobile one with no subtype name). */
        private fun wifi() = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        ).also { ReflectionHelpers.setField(it, "mTypeName", "WIFI") }
    }

    /**
     * The phone's part when the program starts a service: its one instance (the one that those who bind it get,
     * Robolectric's real bound services) is created if it isn't, then handed the start on the main thread.
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    class Services : ShadowContextImpl() {
        @Implementation
        override fun startService(service: Intent): ComponentName? = super.startService(service)?.also { start(it, service) }

        @Implementation
        override fun startForegroundService(service: Intent): ComponentName? = super.startForegroundService(service)?.also { start(it, service) }

        private fun start(component: ComponentName, intent: Intent) {
            val bound = ReflectionHelpers.getField<Any>(shadowOf(ShadowInstrumentation.getInstrumentation()), "realBoundServices")
            val records = ReflectionHelpers.getField<MutableMap<ComponentName, Any>>(bound, "records")
            val main = Handler(Looper.getMainLooper())
            val record = records.getOrPut(component) {
                val type = Class.forName("org.robolectric.shadows.RealBoundServices\$ServiceRecord")
                ReflectionHelpers.callConstructor(type, ClassParameter.from(ComponentName::class.java, component))
                    .also { main.post { ReflectionHelpers.callInstanceMethod<Any>(it, "create") } }
            }
            main.post { ReflectionHelpers.getField<Service>(record, "service").onStartCommand(intent, 0, ++starts) }
        }

        companion object {
            private var starts = 0
        }
    }
}
