package utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.ble.gatt.UserHelper
import com.app.debugger.EDebuggerApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ScreenshotHelper {
    /** The view as drawn now, or null before it has been laid out. */
    fun captureView(view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Saves the bitmap as a PNG under the app's screenshot folder; the path, or "" on failure. */
    fun saveBitmap(bitmap: Bitmap): String {
        val dir = File(EDebuggerApplication.instance.filesDir, "screenshot")
        if (!dir.exists() && !dir.mkdirs()) return ""
        val file = File(dir, UserHelper.formatTimestamp(System.currentTimeMillis()) + ".png")
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }
}
