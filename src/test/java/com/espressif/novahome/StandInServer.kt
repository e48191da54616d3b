/*
 * Serves HTTP on a free loopback port for tests. route registers a handler for a path prefix, and
 * each exchange becomes a Request that is recorded in requests and answered with the handler's
 * Reply. The server starts in the constructor, so routes added later go live on a server that is
 * already listening, and close stops it at once.
 */
package com.espressif.novahome

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A plain HTTP server on 127.0.0.1 standing in for the cloud or a LAN device: each path answers
 * through its handler, and every request is kept for the test to read.
 */
class StandInServer : AutoCloseable {
    class Request(val method: String, val path: String, val query: String?, val headers: Map<String, String>, val body: ByteArray)

    class Reply(val code: Int, val body: ByteArray, val type: String = "application/json") {
        constructor(code: Int, body: String, type: String = "application/json") : this(code, body.toByteArray(), type)
    }

    val requests = CopyOnWriteArrayList<Request>()
    /**
     * Port 0 lets the system pick a free port, which port then reads back.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val port get() = server.address.port
    val url get() = "http://127.0.0.1:$port"

    init {
        server.start()
    }

    fun route(path: String, handler: (Request) -> Reply): StandInServer {
        server.createContext(path) { exchange ->
            val request = Request(
                exchange.requestMethod, exchange.requestURI.path, exchange.requestURI.rawQuery,
                exchange.requestHeaders.mapValues { it.value.joinToString(", ") }, exchange.requestBody.readBytes()
            )
            // The request is recorded before the handler runs, so it stays in requests even if its
            // handler throws.
            requests.add(request)
            val reply = handler(request)
            exchange.responseHeaders.add("Content-Type", reply.type)
            // A length of -1 sends no body at all, while 0 would announce a chunked body of
            // unknown length.
            exchange.sendResponseHeaders(reply.code, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
            exchange.responseBody.use { it.write(reply.body) }
        }
        return this
    }

    override fun close() {
        server.stop(0)
    }
}
