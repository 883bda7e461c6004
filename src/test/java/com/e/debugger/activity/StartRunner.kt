/*
 * Runs as a Robolectric test with native graphics on a 360×780 dp screen, so views draw real
 * pixels. start resolves the launcher intent from the package manager, opens the splash with it
 * and agrees through StartTest's companion helpers. It then clicks each of MainActivity's four
 * tabs in turn, printing up to eight shown texts of the visible page and saving a PNG of the whole
 * window for each tab.
 */
package com.e.debugger.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import com.app.debugger.R
import com.e.debugger.activity.StartTest.Companion.acceptAgreement
import com.e.debugger.activity.StartTest.Companion.buildMain
import com.e.debugger.activity.StartTest.Companion.idle
import com.e.debugger.activity.StartTest.Companion.shownPage
import com.e.debugger.activity.StartTest.Companion.visibleTexts
import com.e.debugger.viewmodels.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Not a test (run by build/start.sh): starts the launcher activity of the manifest, agrees as a
 * user would, reaches MainActivity, prints what each tab shows and writes a screenshot of each.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
class StartRunner {

    @Test
    fun start() {
        // The start.out system property lets a run choose the output directory; it is created if
        // missing.
        val out = File(System.getProperty("start.out", "build/app/target/start")).apply { mkdirs() }
        val app = RuntimeEnvironment.getApplication()
        // The !! stops the run if the manifest declares no launcher activity for this package.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The property is printed as given, so an unset one prints null.
        println("Server: ${System.getProperty("edebugger.api.url")}")
        println("Launcher activity: ${launcher.component!!.className}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        // idle() runs on every poll so the splash's posted work runs until the agreement dialog
        // appears.
        waitUntil { idle(); ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        println("Agreement dialog: ${dialog.findViewById<TextView>(R.id.C7).text}; clicking " +
            "\"${dialog.findViewById<TextView>(R.id.b7).text}\"")
        val next: Intent = acceptAgreement(splash)
        val main = buildMain(next)
        println("Started: ${main.javaClass.simpleName}")
        // Each tab is paired with its label, whose text is printed, and a short name used in the
        // screenshot file name.
        val tabs = listOf(
            Triple(main.binding.bleTab, main.binding.tvBle, "ble"),
            Triple(main.binding.classicTab, main.binding.tvClassic, "classic"),
            Triple(main.binding.laboratoryTab, main.binding.tvLaboratory, "laboratory"),
            Triple(main.binding.meTab, main.binding.tvMe, "me")
        )
        for ((tab, label, name) in tabs) {
            tab.performClick()
            // Letting the looper run after the click makes the page switch and layout happen
            // before the page is read.
            idle()
            val page = shownPage(main)
            println("Tab \"${label.text}\" (${page.javaClass.simpleName}): " +
                visibleTexts(page.requireView()).take(8).joinToString(" | "))
            val png = File(out, "main-$name.png")
            // The decor view is drawn whole, so each shot includes the tab bar as well as the
            // page.
            screenshot(main.window.decorView, png)
            println("  screenshot: ${png.path}")
        }
    }

    private fun screenshot(view: View, file: File) {
        // The bitmap takes the view's laid-out size; a view with zero width or height would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
