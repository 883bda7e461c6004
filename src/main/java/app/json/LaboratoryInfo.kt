/*
 * Holds one entry's numeric type, name and resource id, all fixed at construction and read through
 * getters.
 */
package app.json

data class LaboratoryInfo(
    private val type: Int,
    private val name: String,
    private val resourceId: Int,

) {

    fun getName(): String {
        return name
    }

    fun getResourceId(): Int {
        return resourceId
    }

    fun getType(): Int {
        return type
    }
}
