/*
 * Inflates every generated view binding whose source file sits in the main databinding folder. It
 * calls each binding's static inflate(LayoutInflater, ViewGroup, Boolean) by reflection against a
 * Robolectric activity and a detached FrameLayout. Failures are collected rather than thrown, so
 * one run reports every broken binding at once, each as its name and the innermost cause.
 */
package com.garvatro.fmobile.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every binding inflates its layout with all its views found, with the types it binds. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    @Test
    fun everyBindingInflates() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        // The path is relative to the test's working directory, and a missing folder makes list()
        // return null, which fails here.
        val names = File("../src/main/java/com/garvatro/fmobile/databinding").list()!!.map { it.removeSuffix(".java") }
        val failures = names.sorted().mapNotNull { name ->
            try {
                Class.forName("com.garvatro.fmobile.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java, android.view.ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, activity.layoutInflater, parent, false)
                null
            } catch (e: InvocationTargetException) {
                "$name: ${generateSequence(e.targetException) { it.cause }.last()}"
            }
        }
        assertEquals("", failures.joinToString("\n"))
        // Guards the listing itself: an empty folder would leave no failures and let the first
        // check pass.
        assertEquals(159, names.size)
    }
}
