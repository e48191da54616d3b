package com.espressif.novahome.eventbus

/**
 * The code of an OAuth login redirect.
 */
class OAuthCodeEvent(val code: String)
