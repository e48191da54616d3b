package com.espressif.novahome.consts

import com.espressif.novahome.res.BuildConfig

object RmConstants {
    private const val oAuthLoginUrl = "https://${BuildConfig.OAUTH_HOST}/oauth2/authorize" +
        "?redirect_uri=${BuildConfig.OAUTH_REDIRECT_URL}&response_type=CODE" +
        "&client_id=${BuildConfig.OAUTH_CLIENT_ID}&scope=aws.cognito.signin.user.admin"

    /** The OAuth login page that signs in through GitHub and redirects with the code. */
    const val oAuthGitHubUrl = "$oAuthLoginUrl&identity_provider=GitHub"

    /** The OAuth login page that signs in through Google and redirects with the code. */
    const val oAuthGoogleUrl = "$oAuthLoginUrl&identity_provider=Google"
}
