package com.espressif.rainmaker.lib.task.request.user.oauth

/**
 * A login through a third-party OAuth provider.
 */
interface UserOAuthTask
