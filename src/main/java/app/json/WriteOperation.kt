package app.json

/**
 * Plain mutable holder for one write request; each field is changed only through its setter, and
 * no setter checks ranges or keeps counts consistent with each other.
 */
data class WriteOperation(
    private var callbackOperation: Boolean,
    private var requestId: String,
    private var isSuccess: Boolean,
    private var writeByteLength: Int,
    private var successPackage: Int,
    private var successByteLength: Int,
    private var failurePackage: Int,
    private var failureByteLength: Int,
    private var isCompleted: Boolean
){
    /**
     * Total byte count of the write; success and failure byte lengths are stored separately, and
     * nothing here makes them sum to this value.
     */
    fun getWriteByteLength(): Int {
        return writeByteLength
    }

    fun setWriteByteLength(writeByteLength: Int) {
        this.writeByteLength = writeByteLength
    }


    fun getRequestId(): String {
        return requestId
    }

    fun setRequestId(requestId: String) {
        this.requestId = requestId
    }

    fun isSuccess(): Boolean {
        return isSuccess
    }

    fun setSuccess(success: Boolean) {
        isSuccess = success
    }

    fun getSuccessPackage(): Int {
        return successPackage
    }

    fun setSuccessPackage(successPackage: Int) {
        this.successPackage = successPackage
    }

    fun getSuccessByteLength(): Int {
        return successByteLength
    }

    fun setSuccessByteLength(successByteLength: Int) {
        this.successByteLength = successByteLength
    }

    fun getFailurePackage(): Int {
        return failurePackage
    }

    fun setFailurePackage(failurePackage: Int) {
        this.failurePackage = failurePackage
    }

    fun getFailureByteLength(): Int {
        return failureByteLength
    }

    fun setFailureByteLength(failureByteLength: Int) {
        this.failureByteLength = failureByteLength
    }

    /**
     * Completion is tracked apart from isSuccess, so a completed write may still be unsuccessful.
     */
    fun isCompleted(): Boolean {
        return isCompleted
    }

    fun setCompleted(completed: Boolean) {
        isCompleted = completed
    }

    fun isCallbackOperation(): Boolean {
        return callbackOperation
    }

    fun setCallbackOperation(callbackOperation: Boolean) {
        this.callbackOperation = callbackOperation
    }

}
