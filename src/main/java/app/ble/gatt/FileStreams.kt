/*
 * Opens input streams by file path or through the app's ContentResolver, and reads a whole source
 * as UTF-8 text. readTextContent uses the URI on Android Q and later and the raw path before that.
 * openMediaStream finds the file in Downloads by name through FilePaths. Most methods print
 * failures and return false, null or "" instead of throwing; openFileStream and the stream openers
 * can throw.
 */
package app.ble.gatt

import android.content.ContentResolver
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import com.app.debugger.EDebuggerApplication
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.InputStream

/**
 * Platform file I/O streams.
 * Handles Android Scoped Storage file access via ContentResolver,
 * supporting both MediaStore (SDK >= 29) and legacy file paths.
 */
object FileStreams {

    /**
     * Opens a read-only descriptor just to test access and closes it at once; any exception, such
     * as a missing file or a refused permission, yields false.
     */
    fun isUriReadable(uri: Uri?): Boolean {
        if (uri == null) {
            return false
        }
        var success = false
        try {
            val contentResolver: ContentResolver =
                EDebuggerApplication.instance.contentResolver
            val pfd = contentResolver.openFileDescriptor(uri, "r")
            success = pfd != null
            pfd?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return success
    }

    fun openFileStream(filePath: String): InputStream {
        return FileInputStream(filePath)
    }

    fun openMediaStream(filePath: String): InputStream? {
        // Only the file-name part of filePath is used, and its directory is ignored; the result is
        // null when no Downloads row has that display name.
        val uri = FilePaths.findDownloadUri(FilePaths.getFileName(filePath)) ?: return null
        return EDebuggerApplication.instance.contentResolver.openInputStream(uri)
    }

    fun openUriStream(uri: Uri): InputStream? {
        return EDebuggerApplication.instance.contentResolver.openInputStream(uri)
    }

    /**
     * The size in bytes that the URI's provider reports, or null when it reports none; a stream's
     * available() counts only what can be read at once.
     */
    fun querySize(uri: Uri): Int? {
        try {
            EDebuggerApplication.instance.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.SIZE)
                // The result is null when the query throws, returns no cursor or no row, lacks a
                // SIZE column, or holds a null size.
                if (cursor.moveToFirst() && index >= 0 && !cursor.isNull(index)) return cursor.getLong(index).toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun readTextContent(uri: Uri, filePath: String): String {
        try {
            val inputStream =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    openUriStream(uri)
                } else {
                    openFileStream(filePath)
                }
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var size: Int = -1
            try {
                do {
                    // A null stream reads as -1, so the loop ends at once and the result is "".
                    size = inputStream?.read(buffer) ?: -1
                    if (size > 0) {
                        output.write(buffer, 0, size)
                    }
                } while (size != -1)
                // The whole content is buffered in memory, then decoded as UTF-8; the finally
                // block closes both streams before this value is returned.
                return String(output.toByteArray(), charset("utf-8"))
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    inputStream?.close()
                    output.close()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        } catch (e: Exception) {
            // Reached when opening fails, for example FileInputStream throwing
            // FileNotFoundException; read errors are caught inside and fall through to the final
            // "".
            return ""
        }
        return ""
    }
}
