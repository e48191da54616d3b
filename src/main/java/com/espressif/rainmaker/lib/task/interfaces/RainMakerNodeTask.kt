package com.espressif.rainmaker.lib.task.interfaces

/**
 * A cloud request about the user's nodes.
 */
abstract class RainMakerNodeTask(authToken: String) : RainMakerTask(authToken)
