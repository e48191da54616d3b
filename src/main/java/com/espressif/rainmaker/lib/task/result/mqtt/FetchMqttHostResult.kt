/*
 * Reads mqtt_host from the response body as host, which is null when the key is absent.
 */
package com.espressif.rainmaker.lib.task.result.mqtt

import com.espressif.rainmaker.lib.model.http.HttpJsonResponse
import com.espressif.rainmaker.lib.task.result.TelvaRiaResult

class FetchMqttHostResult(response: HttpJsonResponse) : TelvaRiaResult(response) {

    val host = get("mqtt_host")?.asString
}
