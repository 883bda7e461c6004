/*
 * Stands in as a ContentProvider that keeps media rows in memory as a list of real files. insert
 * creates the file under the parent of the Downloads directory plus the given relative path, and
 * returns a URI whose id is the row's 1-based position. query finds rows whose display name equals
 * the first selection argument, and openFile maps that id back to its file.
 */
package com.e.debugger.activity

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.MediaColumns
import java.io.File

/** The device's media store (Downloads), which the host lacks: each row is a real file under external storage. */
class LocalMediaStore : ContentProvider() {
    /**
     * Position in this list is the id: the row at index i has id i + 1, and nothing here removes
     * rows, since delete and update change nothing.
     */
    private val rows = mutableListOf<File>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // values must be non-null; with RELATIVE_PATH "Download/logs" the directory is that path
        // under the Downloads directory's parent, created if missing.
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile, values!!.getAsString(MediaColumns.RELATIVE_PATH)).apply { mkdirs() }
        rows += File(dir, values.getAsString(MediaColumns.DISPLAY_NAME)).apply { createNewFile() }
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(MediaColumns._ID, MediaColumns.DISPLAY_NAME, MediaColumns.DATA)).apply {
            // The selection text is ignored: only the first argument is matched against file
            // names, and with no arguments no row matches.
            rows.forEachIndexed { i, file -> if (file.name == args?.firstOrNull()) addRow(arrayOf<Any>(i + 1L, file.name, file.path)) }
        }

    /**
     * An id of 0, or one past the list's size, throws from the list lookup.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(rows[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
