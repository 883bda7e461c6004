/*
 * Keeps at most one TcpConnection and one listener. connect closes the old link and wraps the
 * listener in relay, which forwards events only while their link is still the current one. write
 * and send go to the current link, or fail at once when there is none. closeLink closes the link
 * but keeps the reference, while close also forgets it.
 */
package tcp

import bluetooth.MessageCallback

/**
 * The app's one TCP client: the current link and the listener that hears it.
 */
class TcpClient private constructor() {

    companion object {
        @JvmField
        val instance = TcpClient()
    }

    private var listener: TcpConnection.Callback? = null
    private var connection: TcpConnection? = null

    /**
     * Events of a replaced link are dropped, so only the current link reaches the listener.
     */
    private fun relay(owner: () -> TcpConnection?) = object : TcpConnection.Callback {
        // Compared by identity, so a new link to the same host and port still silences the old
        // one.
        private fun current(): TcpConnection.Callback? =
            if (owner() === connection) listener else null

        override fun onStartConnect() { current()?.onStartConnect() }
        override fun onConnectSuccess() { current()?.onConnectSuccess() }
        override fun onConnectFail(e: Exception?) { current()?.onConnectFail(e) }
        override fun onReceive(readBytes: ByteArray?) { current()?.onReceive(readBytes) }
        override fun onWriteSuccess(writeBytes: ByteArray?) { current()?.onWriteSuccess(writeBytes) }
        override fun onWriteFailure(writeException: String?) { current()?.onWriteFailure(writeException) }
        override fun onDisconnected() { current()?.onDisconnected() }
    }

    fun setListener(listener: TcpConnection.Callback?) {
        this.listener = listener
    }

    fun isConnected(): Boolean = connection?.isConnected == true

    fun connect(host: String, port: Int) {
        // The old link is closed while it is still the current connection, so its onDisconnected
        // still reaches the listener.
        connection?.close()
        // The lambda captures the variable, not a value, so once assigned it returns this very
        // link when its events arrive.
        var link: TcpConnection? = null
        link = TcpConnection(host, port, relay { link })
        connection = link
        // Started only after becoming current, so its first events pass the relay check.
        link.start()
    }

    fun write(data: ByteArray) {
        val link = connection
        if (link == null) {
            // With no link the failure goes to the listener instead of throwing.
            listener?.onWriteFailure("not connected")
            return
        }
        link.write(data)
    }

    fun send(data: ByteArray, callback: MessageCallback) {
        val link = connection
        if (link == null) {
            callback.onFailure()
            return
        }
        link.write(data, callback)
    }

    /**
     * Ends the current link; the listener hears onDisconnected when it was up.
     */
    fun closeLink() {
        // The reference is kept, so isConnected reads the closed link and later writes go to it.
        connection?.close()
    }

    fun close() {
        connection?.close()
        // Cleared after close, so the link's close events are still delivered before it stops
        // being current.
        connection = null
    }
}
