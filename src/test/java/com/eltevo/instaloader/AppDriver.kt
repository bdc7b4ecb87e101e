package com.eltevo.instaloader

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.eltevo.instaloader.activities.MainActivity
import com.eltevo.instaloader.screens.splash.SplashFragment
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.nio.file.Paths
import java.util.concurrent.TimeUnit

/** Starts the app as Android does, from the manifest's launcher, with the backend stand-in up. */
object AppDriver {
    const val POST = "https://www.instagram.com/p/post1/"

    val app: App get() = RuntimeEnvironment.getApplication() as App

    /**
     * The stand-in runs in its own JVM (the JDK's TLS server does not start inside Robolectric's
     * sandbox), kept across tests and started again when another ads provider is asked for.
     */
    fun startBackend(provider: String = "google") {
        if (System.getProperty("backend.provider") == provider) return
        System.getProperties()["backend.process"]?.let { (it as Process).destroy(); it.waitFor() }
        val java = Paths.get(System.getProperty("java.home"), "bin", "java").toString()
        val process = ProcessBuilder(java, "-cp", "target/test-classes", "backend.Backend",
            "--state", "target/backend", "--provider", provider).redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val ready = process.inputStream.bufferedReader().readLine()
        check(ready?.startsWith("backend ready") == true) { "backend stand-in: $ready" }
        System.getProperties()["backend.process"] = process
        System.setProperty("backend.provider", provider)
    }

    /** Robolectric's default network lacks the INTERNET capability. */
    fun setOnline(online: Boolean) {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Launches with permissions granted and waits for the main screen. */
    fun launch(
        intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!,
        provider: String = "google",
    ): ActivityController<MainActivity> {
        startBackend(provider)
        setOnline(true)
        shadowOf(app).grantPermissions(*SplashFragment.PERMISSIONS)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        waitFor { nav(controller.get()).currentDestination?.id == R.id.mainFragment }
        return controller
    }

    fun nav(activity: MainActivity): NavController = activity.findNavController(R.id.nav_host_fragment)

    /** Runs the main looper until [condition] holds; background work runs on real threads meanwhile. */
    fun waitFor(seconds: Long = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in ${seconds}s" }
            Thread.sleep(20)
        }
    }

    /** Asserts that [actual] reaches [expected], for state that work on other threads finishes. */
    fun <T> assertSoon(expected: T, actual: () -> T) {
        runCatching { waitFor { actual() == expected } }
        assertEquals(expected, actual())
    }

    fun <T : View> find(activity: MainActivity, id: Int): T = activity.findViewById<T>(id)!!

    /** The text of the newest dialog on screen, waiting for it to show. */
    fun dialogText(): String {
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        return texts(ShadowDialog.getLatestDialog().window!!.decorView).joinToString("\n")
    }

    fun latestAlert(): AlertDialog? = ShadowDialog.getLatestDialog() as? AlertDialog

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
