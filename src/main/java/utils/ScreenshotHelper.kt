package utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.app.debugger.EDebuggerApplication
import java.io.File
import java.io.FileOutputStream

object ScreenshotHelper {

    /** Draws the view as it is laid out; null before it has a size. */
    fun captureView(view: View): Bitmap? {
        // A zero size would make createBitmap throw.
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Draws this view and its children as laid out now.
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Writes the bitmap as a PNG under the app's files and answers its path, or "" when that fails. */
    fun saveBitmap(bitmap: Bitmap): String {
        return try {
            val dir = File(EDebuggerApplication.instance.filesDir, "screenshot")
            dir.mkdirs()
            // Named by millisecond time; two saves in the same millisecond share a name and the
            // second overwrites the first.
            val file = File(dir, "${System.currentTimeMillis()}.png")
            // PNG is lossless, so the quality 100 has no effect.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
