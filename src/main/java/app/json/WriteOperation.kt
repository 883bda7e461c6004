package app.json

/**
 * Plain mutable holder for one write request; each field is changed only through its setter, and
 * no setter checks ranges or keeps counts consistent with each other.
 */
data class WriteOperation(
    var callbackOperation: Boolean,
    var requestId: String,
    var success: Boolean,
    /**
     * Total byte count of the write; success and failure byte lengths are stored separately, and
     * nothing here makes them sum to this value.
     */
    var writeByteLength: Int,
    var successPackage: Int,
    var successByteLength: Int,
    var failurePackage: Int,
    var failureByteLength: Int,
    /**
     * Completion is tracked apart from success, so a completed write may still be unsuccessful.
     */
    var completed: Boolean
)
