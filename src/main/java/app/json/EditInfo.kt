/*
 * Holds one editable entry whose id, text, type and edit permission stay fixed after creation.
 */
package app.json

data class EditInfo(
    private val id: String,
    private val text: String,
    private val type: Int,
    private val canEdit: Boolean,
    private var isSelected: Boolean,
) {

    fun isCanEdit(): Boolean {
        return canEdit
    }

    fun getId(): String {
        return id
    }

    fun getText(): String {
        return text
    }

    fun isSelected(): Boolean {
        return isSelected
    }

    /**
     * isSelected is a constructor property, so changing it also changes this data class's equals
     * and hashCode.
     */
    fun setSelected(selected: Boolean) {
        this.isSelected = selected
    }

    fun getType(): Int {
       return type
    }

}
