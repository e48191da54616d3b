package com.espressif.rainmaker.lib.task.interfaces

/**
 * A cloud request about the user.
 */
abstract class RainMakerUserTask(authToken: String) : RainMakerTask(authToken)
