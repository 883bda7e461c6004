package util

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import app.ble.gatt.FilePaths
import com.app.debugger.EDebuggerApplication
import java.io.File

object ShareHelper {
    /** Offers the text to the apps that take shared text, under the given chooser title. */
    fun share(activity: Activity, title: String, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, title))
    }

    /** Offers a saved file: through its Downloads entry when it has one, else through the app's file provider. */
    fun shareFile(path: String) {
        val uri = FilePaths.findDownloadUri(FilePaths.getFileName(path))
            ?: FileProvider.getUriForFile(EDebuggerApplication.instance, EDebuggerApplication.instance.packageName + ".fileprovider", File(path))
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        EDebuggerApplication.instance.startActivity(
            Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
