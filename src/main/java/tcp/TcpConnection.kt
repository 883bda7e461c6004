package tcp

import android.os.Handler
import android.os.Looper
import bluetooth.MessageCallback
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.Executors

/**
 * One TCP link: connects and reads on its own thread, writes in order on another. Every callback
 * arrives on the main thread.
 */
class TcpConnection(
    private val host: String,
    private val port: Int,
    private val callback: Callback
) {

    interface Callback {
        fun onStartConnect()
        fun onConnectSuccess()
        fun onConnectFail(e: Exception?)
        fun onReceive(readBytes: ByteArray?)
        fun onWriteSuccess(writeBytes: ByteArray?)
        fun onWriteFailure(writeException: String?)
        fun onDisconnected()
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One thread, so writes go out in the order write() was called.
     */
    private val writer = Executors.newSingleThreadExecutor()
    /**
     * A closed socket cannot connect again, so each link needs a new TcpConnection.
     */
    private val socket = Socket()

    @Volatile
    var isConnected = false
        private set

    @Volatile
    private var closed = false

    fun start() {
        post { callback.onStartConnect() }
        // Connect blocks, so it runs on its own thread; the read loop follows there.
        Thread({ connectAndRead() }, "TcpConnection").start()
    }

    private fun connectAndRead() {
        try {
            socket.connect(InetSocketAddress(host, port), CONNECT_TIMEOUT)
        } catch (e: Exception) {
            // close() sets closed before closing the socket, so a connect it cuts short sees the
            // flag here.
            closeSocket()
            // A link closed while connecting ends quietly.
            if (!closed) post { callback.onConnectFail(e) }
            return
        }
        isConnected = true
        post { callback.onConnectSuccess() }
        val buffer = ByteArray(4096)
        try {
            val input = socket.getInputStream()
            while (true) {
                val count = input.read(buffer)
                // -1 is end of stream: the peer closed its side.
                if (count < 0) break
                if (count > 0) {
                    // Copied because the buffer is reused by the next read before the main thread
                    // runs the post.
                    val bytes = buffer.copyOf(count)
                    post { callback.onReceive(bytes) }
                }
            }
        } catch (e: IOException) {
            // A closed socket or a dropped link ends the read the same way.
        }
        // Reached once per connected link, whether the peer, an error or close() ended it;
        // onDisconnected follows.
        isConnected = false
        closeSocket()
        // Later writes are refused and reported as not connected.
        writer.shutdown()
        post { callback.onDisconnected() }
    }

    /**
     * With a callback the result goes only to it; without one, to the connection's callback.
     */
    fun write(data: ByteArray, result: MessageCallback? = null) {
        try {
            writer.execute {
                val error = try {
                    // A write queued before connect finishes fails rather than waiting.
                    if (!isConnected) throw IOException("not connected")
                    socket.getOutputStream().write(data)
                    socket.getOutputStream().flush()
                    null
                } catch (e: IOException) {
                    // An exception without a message is reported by its toString().
                    e.message ?: e.toString()
                }
                post {
                    when {
                        result != null && error == null -> result.onSuccess()
                        result != null -> result.onFailure()
                        error == null -> callback.onWriteSuccess(data)
                        else -> callback.onWriteFailure(error)
                    }
                }
            }
        } catch (e: java.util.concurrent.RejectedExecutionException) {
            // The writer was shut down when the link ended or closed; the refusal still reaches
            // the main thread.
            post {
                if (result != null) result.onFailure() else callback.onWriteFailure("not connected")
            }
        }
    }

    /**
     * Ends the link; a link that was up reports onDisconnected once its read stops.
     */
    fun close() {
        // Set before the socket closes, so a connect it interrupts ends quietly.
        closed = true
        closeSocket()
        writer.shutdown()
    }

    private fun closeSocket() {
        try {
            socket.close()
        } catch (e: IOException) {
        }
    }

    private fun post(block: () -> Unit) {
        // Callbacks run on the main looper in the order they were posted.
        mainHandler.post(block)
    }

    companion object {
        /**
         * In milliseconds: 10 s.
         */
        private const val CONNECT_TIMEOUT = 10_000
    }
}
