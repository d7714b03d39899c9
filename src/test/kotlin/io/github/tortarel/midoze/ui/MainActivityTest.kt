/*
 * Runs MainActivity under Robolectric against the server of stubs/FirmwareServer.java, started as
 * a separate JVM per test and killed after it. The screen is read through Compose semantics:
 * cards() advances the main looper until no progress bar has shown for five polls and returns the
 * clickable nodes, whose tap calls their click action; queued downloads are read from
 * Robolectric's shadow DownloadManager.
 */
package io.github.tortarel.midoze.ui

import android.app.Activity
import android.app.DownloadManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import io.github.tortarel.midoze.remote.requests.FIRMWARE_SERVER
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDownloadManager.ShadowRequest
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Null until startServer runs, so stopServer does nothing for a test that never started one.
     */
    private var server: Process? = null

    /** Starts the stand-in firmware server with its own data, and waits for it to listen. */
    private fun startServer() {
        // Runs the file as a single-file source program with the JDK running the tests; the path
        // is relative, so the working directory must contain stubs/.
        server = ProcessBuilder("${System.getProperty("java.home")}/bin/java", "stubs/FirmwareServer.java").start()
        // Blocks until the server prints its first line, which it does only after server.start(),
        // so requests from here on find it listening.
        server!!.inputStream.bufferedReader().readLine()
    }

    @After
    fun stopServer() {
        server?.destroy()
        // Waiting for exit keeps the next test from starting its server while this one may still
        // hold port 8642.
        server?.waitFor()
    }

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun listsTheDevicesTheServerHoldsInCatalogOrderWithTheirVersions() {
        startServer()
        // The order follows the catalog, not the server; these three are the only devices the
        // server's data has files for.
        assertEquals(
            listOf(listOf("Amazfit GTR 2", "1.0.5.1"), listOf("Mi Band 6", "1.0.6.20"), listOf("Zepp Z", "2.1.0.3")),
            cards(start()).map { it.texts },
        )
    }

    @Test
    fun tapOnADeviceQueuesEachOfItsFirmwareFiles() {
        startServer()
        val activity = start()
        cards(activity).single { it.texts[0] == "Mi Band 6" }.tap()
        assertEquals("Download", ShadowToast.getTextOfLatestToast())
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        assertEquals(
            listOf("firmware.fw", "resources.res").map {
                // The URL keeps %20 as the server writes it, while the destination uses the
                // decoded device and file names.
                listOf("$FIRMWARE_SERVER/files/Mi%20Band%206/1.0.6.20/$it", "Mi Band 6", "$folder/Mi Band 6/$it")
            },
            downloads(activity).map { listOf(it.uri.toString(), it.title, it.destination.path) },
        )
    }

    @Test
    fun showsRetryWhenTheServerIsDownAndTheListAfterRetry() {
        // No server is running yet, so the first load fails and the list shows only the error
        // card.
        val activity = start()
        val error = cards(activity).single()
        assertEquals(listOf("Error", "Retry"), error.texts)
        startServer()
        // The refresh key is null, so the tap reloads the whole catalog from the start now that
        // the server answers.
        error.tap()
        assertEquals(listOf("Amazfit GTR 2", "Mi Band 6", "Zepp Z"), cards(activity).map { it.texts[0] })
    }
}

/** A card on MainActivity's screen: its title and subtitle, and its node, which a tap goes to. */
class Card(val texts: List<String>, private val node: SemanticsNode) {
    fun tap() = node.config[SemanticsActions.OnClick].action!!()
}

/** The cards shown once no spinner has shown for half a second (20 s at most). */
fun cards(activity: Activity): List<Card> {
    // Counts consecutive polls without a progress bar; five in a row is 500 ms of looper time, and
    // 200 polls bound the wait at 20 s.
    var quiet = 0
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val nodes = nodes(activity)
        quiet = if (nodes.any { SemanticsProperties.ProgressBarRangeInfo in it.config }) 0 else quiet + 1
        if (quiet == 5) {
            return nodes.filter { SemanticsActions.OnClick in it.config }
                .map { node -> Card(node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }, node) }
        }
        // The looper clock is simulated, so this real pause gives the requests on the IO
        // dispatcher time to finish.
        Thread.sleep(50)
    }
    error("The spinner still shows")
}

private fun nodes(activity: Activity): List<SemanticsNode> {
    fun root(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { root(it) }
    fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    // Robolectric draws nothing, and Compose lays out on drawing.
    val root = root(activity.window.decorView)!!
    root.measureAndLayoutForTest()
    return root.semanticsOwner.rootSemanticsNode.all()
}

fun downloads(activity: Activity): List<ShadowRequest> {
    val manager = shadowOf(activity.getSystemService(DownloadManager::class.java))
    // Reads every request the shadow manager recorded, by id from 0 up to its request count.
    return (0 until manager.requestCount).map { shadowOf(manager.getRequest(it.toLong())) }
}
