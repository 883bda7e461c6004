/*
 * Finds a name to show for a URI; it returns null for a null URI.
 */
package app.ble.gatt

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

object FileNameResolver {
    /** The display name the document provider gives the URI, else its last path segment. */
    fun resolveName(context: Context, uri: Uri?): String? {
        uri ?: return null
        // If the provider refuses or fails the query, the error is logged and the last path
        // segment is used instead.
        try {
            // use closes the cursor even when the name is returned from inside the block.
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0 && !cursor.isNull(index)) return cursor.getString(index)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return uri.lastPathSegment
    }
}
