/*
 * Holds one menu entry's text, drawable resource id and numeric type, each read through its own
 * getter.
 */
package app.json

data class MenuInfo(
    private val text: String,
    private val drawableId: Int,
    private var type: Int,
) {

    fun getDrawableId(): Int {
        return drawableId
    }

    fun getText(): String {
        return text
    }

    fun getType(): Int {
        return type
    }


}
