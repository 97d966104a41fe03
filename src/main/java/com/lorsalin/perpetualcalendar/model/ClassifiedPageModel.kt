/*
 * Wraps a nullable list of story groups, each a ClassifiedModel.
 */
package com.lorsalin.perpetualcalendar.model

data class ClassifiedPageModel constructor(val list: List<ClassifiedModel>?)
