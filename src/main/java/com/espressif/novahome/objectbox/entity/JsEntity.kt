package com.espressif.novahome.objectbox.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

/**
 * One value the page saved under its key.
 */
@Entity
class JsEntity(
    @Id var id: Long = 0,
    @Index var key: String? = null,
    var value: String? = null
)
