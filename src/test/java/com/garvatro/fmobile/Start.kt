package com.garvatro.fmobile

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.garvatro.fmobile.ui.activity.authentication.SplashScreenActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): launches the app from its launcher activity, follows each activity it
 * starts, and saves a PNG of each screen it reaches under target/screens. With -Dstart.login, it first
 * logs in through the app's own screens, so the launch finds that stored login.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        Host.backend
        if (System.getProperty("start.login") != null) Host.login()
        var screen: Activity? = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        var count = 0
        while (screen != null && count < 10) {
            save(screen, ++count)
            screen = try { Host.await(5_000) { Host.next()?.also { screen = it } != null }; screen } catch (e: IllegalStateException) { null }
        }
    }

    private fun save(activity: Activity, n: Int) {
        Host.await { true }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/%02d-%s.png".format(n, activity.javaClass.simpleName))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen ${activity.javaClass.simpleName}: $file")
    }
}
