/*
 * Appends UTF-8 text to a named file and returns its path. writeToLogFile writes into FilePaths'
 * log directory. writeToDownloads writes into Downloads/eDebugger. On Q and later it goes through
 * MediaStore, reusing a row with the same display name or inserting one; before Q it appends to
 * the file directly. Exceptions are printed and not rethrown.
 */
package app.ble.gatt

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.app.debugger.EDebuggerApplication
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Platform log file writing.
 * Appends text to files in the log directory, or in the device's Downloads directory
 * using the MediaStore API on Android SDK >= 29 and file paths on older versions.
 */
object LogWriter {

    fun writeToLogFile(str: String, fileName: String): String {
        val filePath = FilePaths.getLogDirectory() + fileName
        try {
            val downloadsDir = File(FilePaths.getDownloadsDirectory())
            if (!downloadsDir.exists()) {
                downloadsDir.mkdirs()
            }
            if (!File(filePath).exists()) {
                File(filePath).createNewFile()
            }
            // true opens in append mode, so repeated calls with the same fileName build up text in
            // one file.
            val outputFileStream = FileOutputStream(filePath, true)
            outputFileStream.write(str.toByteArray(charset("utf-8")))
            outputFileStream.flush()
            outputFileStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The path is returned even when the write failed; writeToDownloads instead returns "" on
        // an exception.
        return filePath
    }

    fun writeToDownloads(str: String, fileName: String): String {
        // On Q and later this path is only returned; the data goes to the MediaStore URI.
        val filePath = FilePaths.getDownloadsDirectory() + fileName
        try {
            var outputFileStream: OutputStream? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val collection = MediaStore.Downloads.getContentUri("external")
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, FilePaths.getRelativeDownloadPath())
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
                val cursor =
                    contentResolver
                        .query(
                            MediaStore.Downloads.getContentUri("external"),
                            projection,
                            selection,
                            selectionArgs,
                            null
                        )
                if (cursor != null) {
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
                // A row found by name is reused; otherwise a new one is inserted, and its
                // RELATIVE_PATH places it in Download/eDebugger.
                if (uri == null) {
                    uri = contentResolver.insert(collection, values)
                }
                if (uri != null) {
                    // "wa" opens for appending, which keeps existing content as the pre-Q
                    // FileOutputStream(…, true) branch does.
                    outputFileStream = contentResolver.openOutputStream(uri, "wa")
                }
            } else {
                val downloadsDir = File(FilePaths.getDownloadsDirectory())
                if (!downloadsDir.exists()) {
                    downloadsDir.mkdirs()
                }
                if (!File(filePath).exists()) {
                    File(filePath).createNewFile()
                }
                outputFileStream = FileOutputStream(filePath, true)
            }
            // If insert or openOutputStream gave null, nothing is written but filePath is still
            // returned.
            outputFileStream?.write(str.toByteArray(charset("utf-8")))
            outputFileStream?.flush()
            outputFileStream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
            // Only an exception makes the result "".
            return ""
        }
        return filePath
    }
}
