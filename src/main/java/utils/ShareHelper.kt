package utils

import android.content.Intent
import androidx.core.content.FileProvider
import com.app.debugger.EDebuggerApplication
import java.io.File

object ShareHelper {
    /** Opens the system share sheet for a file of the app, handed out through its FileProvider. */
    fun shareFile(path: String) {
        val context = EDebuggerApplication.instance
        val file = File(path)
        if (!file.exists()) return
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(send, file.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
