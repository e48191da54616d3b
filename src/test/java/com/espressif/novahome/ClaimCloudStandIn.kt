/*
 * Stands in for the cloud's claim endpoints. challenges maps each auth id issued by initiate to
 * the device's MAC and its challenge, so verify succeeds only after an initiate on the same
 * instance. A wrong Authorization header is refused: initiate answers 401 and verify answers 400.
 */
package com.espressif.novahome

import com.espressif.provisioning.StandInNode
import java.util.UUID
import org.json.JSONObject

/**
 * The cloud's claim side, standing in on 127.0.0.1: initiate gives the device a challenge for the
 * user's token, verify checks the device's answer to it and signs its request into a certificate.
 */
class ClaimCloudStandIn(private val token: String) : AutoCloseable {
    private val challenges = mutableMapOf<String, Pair<String, String>>()
    private fun refused(request: StandInServer.Request) = request.headers["Authorization"] != token

    val server: StandInServer = StandInServer()
        .route("/v1/claim/initiate") { request ->
            if (refused(request)) return@route StandInServer.Reply(401, """{"description":"Unauthorized"}""")
            val mac = JSONObject(String(request.body)).getString("mac_addr")
            val authId = UUID.randomUUID().toString()
            val challenge = StandInNode.sha256Hex(authId)
            challenges[authId] = mac to challenge
            StandInServer.Reply(200, JSONObject().put("auth_id", authId).put("challenge", challenge).toString())
        }
        .route("/v1/claim/verify") { request ->
            val body = JSONObject(String(request.body))
            // An unknown auth id gives a null pair, so mac is null and the request is refused.
            val (mac, challenge) = challenges[body.getString("auth_id")] ?: (null to null)
            // The expected response is the hash of the stored challenge followed by the MAC.
            if (refused(request) || mac == null || body.getString("challenge_response") != StandInNode.sha256Hex(challenge + mac)) {
                return@route StandInServer.Reply(400, """{"description":"Claim not verified"}""")
            }
            // The certificate is derived from the CSR's hash, so the same CSR always gives the
            // same certificate text.
            val certificate = "-----BEGIN CERTIFICATE-----\n" + StandInNode.sha256Hex(body.getString("csr")).repeat(8) +
                "\n-----END CERTIFICATE-----"
            StandInServer.Reply(200, JSONObject().put("certificate", certificate).toString())
        }

    override fun close() = server.close()
}
