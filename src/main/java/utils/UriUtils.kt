package utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object UriUtils {

    /** The file path behind a picked document: the path of a file Uri, or the media DATA column; "" when unknown. */
    fun getPath(context: Context, uri: Uri): String {
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            // A file Uri without a path gives "".
            return uri.path ?: ""
        }
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            try {
                // Providers may lack the DATA column; a missing column or empty cursor falls
                // through to "".
                context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                    val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                    if (index >= 0 && it.moveToFirst()) {
                        // A null DATA value also gives "".
                        return it.getString(index) ?: ""
                    }
                }
            } catch (e: Exception) {
                // Query errors, such as a refused provider, end in "".
                e.printStackTrace()
            }
        }
        return ""
    }
}
