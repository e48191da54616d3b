/*
 * Starts OAuth login by parsing the URL into a Uri and launching an ACTION_VIEW intent for it from
 * the given context.
 */
package com.espressif.rainmaker.lib.task.request.user.oauth

import android.content.Context
import android.content.Intent
import android.net.Uri

class UserOAuthLoginTask : UserOAuthTask {

    fun oauthLogin(context: Context, oauthLoginUrl: String){
        val oauthLoginUri: Uri = Uri.parse(oauthLoginUrl)
        val intent = Intent(Intent.ACTION_VIEW, oauthLoginUri)
        context.startActivity(intent)
    }
}
