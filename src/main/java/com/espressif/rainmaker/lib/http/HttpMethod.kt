package com.espressif.rainmaker.lib.http

/**
 * HTTP Methods
 */
enum class HttpMethod {
    /** GET */
    GET,

    /** HEAD */
    HEAD,

    /** POST */
    POST,

    /** PUT */
    PUT,

    /** DELETE */
    DELETE,

    /** TRACE */
    TRACE,

    /** OPTIONS */
    OPTIONS,

    /** CONNECT */
    CONNECT,

    /** PATCH */
    PATCH
}
