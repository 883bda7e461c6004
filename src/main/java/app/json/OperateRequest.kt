/*
 * Describes one operation request: whether it is enabled, which service UUID and operation UUID it
 * targets, and whether it is a write. Setters can change all four fields after creation, so the
 * same instance can be reused for another request.
 */
package app.json

class OperateRequest(
    private var enabled: Boolean,
    private var serviceUUID: String,
    private var operateUUID: String,
    private var write: Boolean
) {
    fun getOperateUuid(): String {
        return operateUUID
    }

    fun isWrite(): Boolean {
        return write
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setOperateUuid(operateUuid: String) {
        this.operateUUID = operateUuid
    }

    fun setServiceUuid(serviceUuid: String) {
        this.serviceUUID = serviceUuid
    }

    fun setWrite(write: Boolean) {
        this.write = write
    }

}
