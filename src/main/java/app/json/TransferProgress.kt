package app.json

/**
 * State of a chunked transfer. status: 0 idle, 1 starting, 2 sending, 3 paused, 4 stopped,
 * 5 finished, 6 failed; progress and contentSize are in bytes.
 */
data class TransferProgress(
    var status: Int,
    var progress: Int,
    var contentSize: Int,
    var chunkSize: Int,
    var interval: Int,
    var retried: Int
)
