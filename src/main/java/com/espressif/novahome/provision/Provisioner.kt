/*
 * Provisions a device off the main thread as a chain of blocking steps that talk to the device's
 * custom endpoints and the cloud's claim API. provision starts one worker thread, and that thread
 * runs each stage through step. step turns any exception into a StepFailure that carries the stage
 * name, and the single catch in provision reports it. Device calls go through send, which turns
 * listener callbacks into a wait of at most 30 seconds. close only sets a volatile flag that step
 * and report read.
 */
package com.espressif.novahome.provision

import android.util.Log
import com.espressif.novahome.web.iter.IJsApi
import com.espressif.provisioning.ESPDevice
import com.espressif.provisioning.listeners.ProvisionListener
import com.espressif.provisioning.listeners.ResponseListener
import com.espressif.rainmaker.lib.EspRainMakerApis
import com.espressif.rainmaker.lib.http.HttpMethod
import com.espressif.rainmaker.lib.task.interfaces.RainMakerNodeTask
import com.google.protobuf.ByteString
import fenvelio.EspRmakerClaim.PayloadBuf
import fenvelio.EspRmakerClaim.RMakerClaimMsgType
import fenvelio.EspRmakerClaim.RMakerClaimPayload
import fenvelio.EspRmakerClaim.RMakerClaimStatus
import fenvelio.EspRmakerClaim.RespPayload
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.json.JSONObject
import telvaria.EspRmakerUserMapping.CmdSetUserMapping
import telvaria.EspRmakerUserMapping.RMakerConfigMsgType
import telvaria.EspRmakerUserMapping.RMakerConfigPayload
import telvaria.EspRmakerUserMapping.RMakerConfigStatus

/**
 * Provisions a connected device: claims it (optional) through the cloud with the user's token,
 * maps the user to the node, then sends the Wi-Fi credentials. Each step's outcome goes to
 * provisionCallback as {"step", "success", "message" on failure, "nodeId" and "secretKey" once
 * the user is mapped}; a failed step ends the run.
 */
class Provisioner(private val device: ESPDevice, private val jsApi: IJsApi) {
    companion object {
        private const val TAG = "Provisioner"
        private const val CLAIM_ENDPOINT = "rmaker_claim"
        private const val USER_MAPPING_ENDPOINT = "cloud_user_assoc"
        /**
         * Largest claim payload part sent to the device at once; for example, 450 bytes go out as
         * 200, 200 and 50 at offsets 0, 200 and 400.
         */
        private const val CHUNK_SIZE = 200
        private const val TIMEOUT_SECONDS = 30L
    }

    /**
     * Takes the cause's message, so the page's "message" shows the underlying failure's text
     * rather than a wrapper's.
     */
    private class StepFailure(val step: String, cause: Exception) : Exception(cause.message, cause)

    /** The cloud's side of the claim: the device's data goes to /v1/claim/[step]. */
    private class ClaimTask(authToken: String, step: String, private val data: ByteArray) :
        RainMakerNodeTask(authToken) {
        /**
         * step is "initiate" or "verify", as passed by cloud().
         */
        override val path = "/v1/claim/$step"

        override val httpMethod = HttpMethod.POST

        override fun getRequestBody(): ByteArray = data
    }

    /**
     * Written by the caller's thread in close and read by the worker thread in step and report, so
     * it must be volatile.
     */
    @Volatile
    private var closed = false

    fun provision(ssid: String, password: String, userToken: String, userId: String, claiming: Boolean) {
        // provision returns at once; the page learns the outcome only through provisionCallback.
        thread {
            try {
                if (claiming) {
                    step("claim") { claim(userToken) }
                    report(JSONObject().put("step", "claim").put("success", true))
                }
                // A new secret key for each run goes to the device with the user id and is
                // reported to the page together with the node id the device returns.
                val secretKey = UUID.randomUUID().toString()
                val nodeId = step("userMapping") { mapUser(userId, secretKey) }
                report(JSONObject().put("step", "userMapping").put("success", true)
                    .put("nodeId", nodeId).put("secretKey", secretKey))
                // Wi-Fi goes last, so if claiming or mapping fails, the credentials are never
                // sent.
                step("wifi") { sendWifi(ssid, password) }
                report(JSONObject().put("step", "wifi").put("success", true)
                    .put("nodeId", nodeId).put("secretKey", secretKey))
            } catch (e: StepFailure) {
                Log.w(TAG, "provision: ${e.step} failed", e)
                report(JSONObject().put("step", e.step).put("success", false).put("message", e.message))
            }
        }
    }

    fun close() {
        closed = true
    }

    /**
     * The closed check comes before the block. After close, the next stage fails as a StepFailure
     * named for that stage, and report then drops its message. Any exception from the block is
     * wrapped the same way, including failed check calls.
     */
    private fun <T> step(name: String, block: () -> T): T {
        try {
            check(!closed) { "Provisioning was closed" }
            return block()
        } catch (e: Exception) {
            throw StepFailure(name, e)
        }
    }

    private fun report(json: JSONObject) {
        if (!closed) {
            jsApi.provisionCallback(json.toString())
        }
    }

    private fun send(path: String, data: ByteArray): ByteArray {
        val future = CompletableFuture<ByteArray>()
        device.sendDataToCustomEndPoint(path, data, object : ResponseListener {
            override fun onSuccess(returnData: ByteArray) {
                future.complete(returnData)
            }

            override fun onFailure(e: Exception) {
                future.completeExceptionally(e)
            }
        })
        // A device failure comes out of get wrapped in ExecutionException, and no answer within 30
        // seconds throws TimeoutException; step wraps either one.
        return future.get(TIMEOUT_SECONDS, TimeUnit.SECONDS)
    }

    private fun claim(userToken: String) {
        try {
            // The device's answer to each exchange feeds the next cloud call, and the cloud's
            // reply feeds the next device message: start, then initiate, then init, then verify,
            // then verify.
            val info = claimExchange(RMakerClaimMsgType.TypeCmdClaimStart, ByteArray(0))
            val challenge = cloud("initiate", info, userToken)
            val csr = claimExchange(RMakerClaimMsgType.TypeCmdClaimInit, challenge)
            val certificate = cloud("verify", csr, userToken)
            claimExchange(RMakerClaimMsgType.TypeCmdClaimVerify, certificate)
        } catch (e: Exception) {
            try {
                // Any failure in the chain sends the device an abort. If the abort fails as well,
                // it is attached as suppressed, so step still reports the first failure.
                claimSend(RMakerClaimMsgType.TypeCmdClaimAbort, PayloadBuf.getDefaultInstance())
            } catch (abortFailure: Exception) {
                e.addSuppressed(abortFailure)
            }
            throw e
        }
    }

    private fun cloud(step: String, data: ByteArray, userToken: String): ByteArray {
        val response = EspRainMakerApis.execute(ClaimTask(userToken, step, data))
        check(response.response.isSuccess) {
            "Cloud refused claim $step: ${response.code} ${response.message} ${response.bodyText ?: ""}"
        }
        // A successful reply with no body becomes an empty array, which claimExchange still sends
        // as one empty part.
        return response.response.body ?: ByteArray(0)
    }

    /** Sends [data] in parts of [CHUNK_SIZE] bytes, then reads the device's answer part by part. */
    private fun claimExchange(type: RMakerClaimMsgType, data: ByteArray): ByteArray {
        var offset = 0
        var resp: RespPayload
        do {
            // The do-while sends at least one part. Empty data, as in the start message, goes as a
            // single part with offset 0 and total length 0.
            val part = data.copyOfRange(offset, minOf(offset + CHUNK_SIZE, data.size))
            resp = claimSend(type, PayloadBuf.newBuilder().setOffset(offset)
                .setPayload(ByteString.copyFrom(part)).setTotalLen(data.size).build())
            offset += part.size
        } while (offset < data.size)
        val answer = ByteArrayOutputStream()
        while (true) {
            resp.buf.payload.writeTo(answer)
            // The device's totalLen decides when the answer is complete; a totalLen of 0 returns
            // an empty array at once.
            if (answer.size() >= resp.buf.totalLen) {
                return answer.toByteArray()
            }
            // Without this check, a device that keeps sending empty parts below totalLen would
            // keep this loop asking forever.
            check(!resp.buf.payload.isEmpty) { "Device sent an empty part of its answer" }
            // Asks for the rest of the answer by sending an offset equal to the bytes already
            // collected, with no payload.
            resp = claimSend(type, PayloadBuf.newBuilder().setOffset(answer.size()).build())
        }
    }

    private fun claimSend(type: RMakerClaimMsgType, buf: PayloadBuf): RespPayload {
        val payload = RMakerClaimPayload.newBuilder().setMsg(type).setCmdPayload(buf).build()
        val resp = RMakerClaimPayload.parseFrom(send(CLAIM_ENDPOINT, payload.toByteArray())).respPayload
        // Only a Success status passes; any other status becomes an exception, which the exchange
        // and claim turn into an abort.
        check(resp.status == RMakerClaimStatus.Success) { "Device answered $type with ${resp.status}" }
        return resp
    }

    private fun mapUser(userId: String, secretKey: String): String {
        val payload = RMakerConfigPayload.newBuilder().setMsg(RMakerConfigMsgType.TypeCmdSetUserMapping)
            .setCmdSetUserMapping(CmdSetUserMapping.newBuilder().setUserID(userId).setSecretKey(secretKey))
            .build()
        val resp = RMakerConfigPayload.parseFrom(send(USER_MAPPING_ENDPOINT, payload.toByteArray()))
            .respSetUserMapping
        check(resp.status == RMakerConfigStatus.Success) { "Device refused the user mapping: ${resp.status}" }
        // The node id comes from the device's reply, not from the cloud.
        return resp.nodeId
    }

    private fun sendWifi(ssid: String, password: String) {
        val future = CompletableFuture<Unit>()
        device.provision(ssid, password, object : ProvisionListener {
            override fun deviceProvisioningSuccess() {
                future.complete(Unit)
            }

            override fun onProvisioningFailed(e: Exception) {
                future.completeExceptionally(e)
            }
        })
        future.get(TIMEOUT_SECONDS, TimeUnit.SECONDS)
    }
}
