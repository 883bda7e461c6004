package app.json

/** A quick-send size in bytes, labelled in KB or MB. */
class SizeItem(val size: Int, var isSelected: Boolean) {
    /**
     * Whole units rounded down: 1536 bytes reads 1KB, 1572864 reads 1MB.
     */
    val label: String
        get() = if (size >= 1024 * 1024) "${size / (1024 * 1024)}MB" else "${size / 1024}KB"
}
