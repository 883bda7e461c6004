package debugger.overlay

/** One entry of the widget picker: the widget type it adds, its label and icon. */
class WidgetItem(val type: Int, val label: String, val iconRes: Int)
