package app.ble.gatt

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

object FileNameResolver {
    /** The display name of a document the user picked, or null when the provider gives none. */
    fun resolveName(context: Context, uri: Uri): String? {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0) return cursor.getString(index)
            }
        }
        return uri.lastPathSegment
    }
}
