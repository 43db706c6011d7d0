// Stand-in for ktor's byte read channel: chunks of a response body as they arrive, and its full length.
package io.ktor.utils.io

import kotlinx.coroutines.channels.ReceiveChannel

class m_2(val chunks: ReceiveChannel<ByteArray>, val totalBytes: Long) {
    /** The next chunk, or null once the channel is closed. */
    suspend fun read(): ByteArray? = chunks.receiveCatching().getOrNull()
}
