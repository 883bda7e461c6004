/*
 * Builds paths under the app's external cache or files directory and under the public
 * Downloads/eDebugger folder, reads asset text, and looks up a downloaded file's MediaStore URI by
 * display name. getRelativeDownloadPath is the storage-relative form of the folder that
 * getDownloadsDirectory gives as an absolute path, and MediaStore rows use it as RELATIVE_PATH.
 * Directory getters end in a separator, so callers append a bare file name. Every method except
 * getFileName goes through EDebuggerApplication.instance, which must be set before the call.
 */
package app.ble.gatt

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.app.debugger.EDebuggerApplication
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Platform file path utilities.
 * Resolves the app's log and ad directories, the Downloads paths,
 * MediaStore URIs of downloaded files, and reads asset text.
 */
object FilePaths {

    /**
     * Gives the absolute path of Downloads/eDebugger with a trailing separator; it does not create
     * the folder, and callers that write there call mkdirs themselves.
     */
    fun getDownloadsDirectory(): String {
        val downloadsDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        return downloadsDir.path + File.separator + "eDebugger" + File.separator
    }

    /**
     * This is the same folder relative to the storage root, as MediaStore's RELATIVE_PATH expects,
     * for example "Download/eDebugger/".
     */
    fun getRelativeDownloadPath(): String {
        return Environment.DIRECTORY_DOWNLOADS + File.separator + "eDebugger" + File.separator
    }

    fun getLogDirectory(): String {
        val cacheDir = EDebuggerApplication.instance.externalCacheDir
        val basePath = cacheDir?.absolutePath
        // When the external cache dir is available, "log/" under it is made on demand; mkdir
        // creates only that last level and its result is not checked.
        return if (basePath != null && !basePath.isEmpty()) {
            val logDir = basePath + File.separator + "log" + File.separator
            if (!File(logDir).exists()) {
                File(logDir).mkdir()
            }
            logDir
        } else {
            // Falls back to getExternalFilesDir("log"), which the platform creates itself.
            val externalDir = EDebuggerApplication.instance.getExternalFilesDir("log")
            externalDir?.absolutePath + File.separator
        }
    }

    /**
     * Works like getLogDirectory, with "ad" in place of "log".
     */
    fun getAdDirectory(): String {
        val cacheDir = EDebuggerApplication.instance.externalCacheDir
        val basePath = cacheDir?.absolutePath
        return if (basePath != null && !basePath.isEmpty()) {
            val adDir = basePath + File.separator + "ad" + File.separator
            if (!File(adDir).exists()) {
                File(adDir).mkdir()
            }
            adDir
        } else {
            val externalDir = EDebuggerApplication.instance.getExternalFilesDir("ad")
            externalDir?.absolutePath + File.separator
        }
    }

    /**
     * The yyyyMMddHHmmss pattern gives 14 digits of local time plus ".txt", so two calls within
     * the same second return the same name.
     */
    fun createTimestampFileName(): String {
        return SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + ".txt"
    }

    fun findDownloadUri(fileName: String): Uri? {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, getRelativeDownloadPath())
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        val selectionArgs = arrayOf(fileName)
        var uri: Uri? = null
        val projection =
            arrayOf(
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATA
            )
        val selection = MediaStore.MediaColumns.DISPLAY_NAME + " = ?"
        val contentResolver: ContentResolver =
            EDebuggerApplication.instance.contentResolver
        // Matches rows in the Downloads collection on DISPLAY_NAME alone, not on RELATIVE_PATH, so
        // a file with the same name in another Downloads folder can match.
        val collection = MediaStore.Downloads.getContentUri("external")
        val cursor =
            contentResolver.query(
                collection,
                projection,
                selection,
                selectionArgs,
                null
            )
        if (cursor != null) {
            // Only the first matching row is used; the result stays null when the query returns no
            // cursor or no rows.
            if (cursor.moveToNext()) {
                val idColumn = cursor.getColumnIndex(MediaStore.MediaColumns._ID)
                val id = cursor.getLong(idColumn)
                uri = ContentUris.withAppendedId(
                    MediaStore.Downloads.getContentUri("external"),
                    id
                )
            }
            cursor.close()
        }
        return uri
    }

    fun getFileName(filePath: String): String {
        // Returns what follows the last separator: with no separator, lastIndexOf gives -1 and the
        // whole string comes back; with a trailing separator the result is "".
        return filePath.substring(filePath.lastIndexOf(File.separator) + 1)
    }

    /**
     * Each line, the last one included, is written back with a single "\n", even if the file had
     * no final newline; an error from assets.open propagates to the caller.
     */
    fun readAssetText(fileName: String): String {
        val stringBuilder = StringBuilder()
        val context = EDebuggerApplication.instance
        val assetsStream = context.assets.open(fileName)
        assetsStream.use { fis ->
            val bufferedReader = BufferedReader(InputStreamReader(fis))
            bufferedReader.use { reader ->
                var tmp = reader.readLine()
                while (tmp != null) {
                    stringBuilder.append(tmp).append("\n")
                    tmp = reader.readLine()
                }
            }
        }
        return stringBuilder.toString()
    }
}
