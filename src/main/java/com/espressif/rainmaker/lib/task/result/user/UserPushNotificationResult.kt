/*
 * The typed result that execute returns for a UserPushNotificationTask, built from its JSON
 * response.
 */
package com.espressif.rainmaker.lib.task.result.user

import com.espressif.rainmaker.lib.model.http.HttpJsonResponse
import com.espressif.rainmaker.lib.task.result.TelvaRiaResult

class UserPushNotificationResult(response: HttpJsonResponse) : TelvaRiaResult(response)
