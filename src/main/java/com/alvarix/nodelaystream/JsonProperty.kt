/*
 * Annotation holding one key string, retained so reflection can read it at runtime.
 */
package com.alvarix.nodelaystream

@Retention(AnnotationRetention.RUNTIME)
annotation class JsonProperty(val value: String)
