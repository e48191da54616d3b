/*
 * Builds the POST request that uploads a firmware image under a given name, sending the raw bytes
 * Base64-encoded inside one JSON body together with the name and a fixed type string.
 */
package com.espressif.rainmaker.lib.task.request.node

import com.espressif.rainmaker.lib.http.HttpMethod
import com.espressif.rainmaker.lib.task.interfaces.RainMakerNodeTask
import com.espressif.rainmaker.lib.util.Base64
import com.google.gson.JsonObject

/**
 * TelvaRia Task for uploading Firmware Image
 *
 */
public class NodeUploadFirmwareImageTask(authToken: String,
                                         private val imageName: String,
                                         private val firmwareImage: ByteArray): RainMakerNodeTask(authToken) {

    override val path: String
        get() {
            return "/v1/user/otaimage"
        }

    override val httpMethod: HttpMethod
        get() {
            return HttpMethod.POST
        }

    override fun getRequestBody(): ByteArray {
        val jsonObject = JsonObject()
        jsonObject.addProperty("type", "Image type")
        jsonObject.addProperty("image_name", imageName)
        // The whole image is encoded into a single string held in memory, so the body grows to
        // about four thirds of the image size; a 3-byte image becomes 4 characters.
        val imageBase64 = Base64.getEncoder().encodeToString(firmwareImage)
        jsonObject.addProperty("base64_fwimage", imageBase64)
        return jsonObject.toByteArray()
    }
}
