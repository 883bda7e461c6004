package utils

/** Selection of one item from a list by its index, or none. */
object ItemSelector {
    abstract class OnItemSelectListener {
        /**
         * onClear means no item is selected; onSelect gets the chosen index.
         */
        abstract fun onClear()

        abstract fun onSelect(index: Int)
    }
}
