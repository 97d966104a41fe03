/*
 * Pairs a code and message with an optional ResponseData payload.
 */
package com.lorsalin.perpetualcalendar.model

data class ResponseModel constructor(
    val code: Int?,
    val msg: String?,
    val data: ResponseData?
)
