// Stand-in for the node device behind the BLE link (a device, not rebuilt), part of the
// com.espressif.provisioning stand-in. It answers the claim messages (fenvelio) on "rmaker_claim"
// and the user-mapping messages (telvaria) on "cloud_user_assoc" from what it is sent.
package com.espressif.provisioning

import com.google.protobuf.ByteString
import fenvelio.EspRmakerClaim.PayloadBuf
import fenvelio.EspRmakerClaim.RMakerClaimMsgType
import fenvelio.EspRmakerClaim.RMakerClaimPayload
import fenvelio.EspRmakerClaim.RMakerClaimStatus
import fenvelio.EspRmakerClaim.RespPayload
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import org.json.JSONObject
import telvaria.EspRmakerUserMapping.RMakerConfigMsgType
import telvaria.EspRmakerUserMapping.RMakerConfigPayload
import telvaria.EspRmakerUserMapping.RMakerConfigStatus
import telvaria.EspRmakerUserMapping.RespSetUserMapping

class StandInNode(name: String) {
    companion object {
        const val CHUNK = 200

        fun sha256Hex(text: String): String =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    /**
     * The MAC is the first 12 hex digits of a SHA-256 of the name, so the same name always gives
     * the same node; a real device reports its hardware MAC address instead.
     */
    val mac = sha256Hex(name).substring(0, 12).uppercase()
    val nodeId = "node$mac"

    /** idle, started, initiated, claimed or aborted. */
    @Volatile
    var claimState = "idle"
    var certificate: String? = null
    var userId: String? = null
    var secretKey: String? = null
    var wifi: Pair<String, String>? = null

    private val incoming = ByteArrayOutputStream()
    private var outgoing = ByteArray(0)

    @Synchronized
    fun answer(path: String, data: ByteArray): ByteArray = when (path) {
        "rmaker_claim" -> claim(RMakerClaimPayload.parseFrom(data)).toByteArray()
        "cloud_user_assoc" -> mapUser(RMakerConfigPayload.parseFrom(data)).toByteArray()
        else -> throw IllegalArgumentException("No endpoint $path")
    }

    fun joinWifi(ssid: String, passphrase: String): Boolean {
        if (ssid.isEmpty()) {
            return false
        }
        wifi = ssid to passphrase
        return true
    }

    private fun mapUser(cmd: RMakerConfigPayload): RMakerConfigPayload {
        val mapping = cmd.cmdSetUserMapping
        val status = if (cmd.msg == RMakerConfigMsgType.TypeCmdSetUserMapping && mapping.userID.isNotEmpty()) {
            userId = mapping.userID
            secretKey = mapping.secretKey
            RMakerConfigStatus.Success
        } else {
            RMakerConfigStatus.InvalidParam
        }
        return RMakerConfigPayload.newBuilder().setMsg(RMakerConfigMsgType.TypeRespSetUserMapping)
            .setRespSetUserMapping(RespSetUserMapping.newBuilder().setStatus(status).setNodeId(nodeId))
            .build()
    }

    private fun claim(cmd: RMakerClaimPayload): RMakerClaimPayload {
        val type = RMakerClaimMsgType.forNumber(cmd.msgValue + 1)
        val buf = cmd.cmdPayload
        fun reply(status: RMakerClaimStatus, offset: Int = 0, part: ByteArray = ByteArray(0)) =
            RMakerClaimPayload.newBuilder().setMsg(type).setRespPayload(
                RespPayload.newBuilder().setStatus(status).setBuf(
                    PayloadBuf.newBuilder().setOffset(offset).setPayload(ByteString.copyFrom(part))
                        .setTotalLen(outgoing.size)
                )
            ).build()
        fun chunk(offset: Int) = if (offset > outgoing.size) {
            reply(RMakerClaimStatus.InvalidParam)
        } else {
            reply(RMakerClaimStatus.Success, offset, outgoing.copyOfRange(offset, minOf(offset + CHUNK, outgoing.size)))
        }

        when (cmd.msg) {
            RMakerClaimMsgType.TypeCmdClaimAbort -> {
                claimState = "aborted"
                outgoing = ByteArray(0)
                return reply(RMakerClaimStatus.Success)
            }
            RMakerClaimMsgType.TypeCmdClaimStart -> {
                if (buf.offset == 0) {
                    claimState = "started"
                    outgoing = JSONObject().put("mac_addr", mac).put("platform", "esp32").toString().toByteArray()
                }
                return chunk(buf.offset)
            }
            RMakerClaimMsgType.TypeCmdClaimInit, RMakerClaimMsgType.TypeCmdClaimVerify -> {
                // An empty part past the start asks for the next part of the answer.
                if (buf.payload.isEmpty && buf.offset > 0) {
                    return chunk(buf.offset)
                }
                val init = cmd.msg == RMakerClaimMsgType.TypeCmdClaimInit
                if (claimState != if (init) "started" else "initiated") {
                    return reply(RMakerClaimStatus.InvalidState)
                }
                if (buf.offset == 0) {
                    incoming.reset()
                }
                if (buf.offset != incoming.size()) {
                    return reply(RMakerClaimStatus.InvalidParam)
                }
                buf.payload.writeTo(incoming)
                if (incoming.size() < buf.totalLen) {
                    return reply(RMakerClaimStatus.Success)
                }
                val json = JSONObject(incoming.toString(Charsets.UTF_8.name()))
                if (init) {
                    val challenge = json.getString("challenge")
                    // The csr is twelve joined hashes of the node ID, not a certificate signing
                    // request like the one a real device sends.
                    val csr = (1..12).joinToString("") { sha256Hex("$nodeId/$it") }
                    outgoing = JSONObject().put("auth_id", json.getString("auth_id"))
                        .put("challenge_response", sha256Hex(challenge + mac))
                        .put("csr", csr).toString().toByteArray()
                    claimState = "initiated"
                } else {
                    certificate = json.getString("certificate")
                    outgoing = ByteArray(0)
                    claimState = "claimed"
                }
                return chunk(0)
            }
            else -> return reply(RMakerClaimStatus.InvalidParam)
        }
    }
}
