/*
 * Holds four read-only strings, each paired through JsonProperty with a differently named key.
 */
package com.alvarix.nodelaystream

class ConnectionCameraWebRTC(
    @JsonProperty("autenticacao")
    val auth: String,
    @JsonProperty("hash_camera")
    val cameraHash: String,
    @JsonProperty("url")
    val signalingUrl: String,
    @JsonProperty("tipo_autenticacao")
    val authType: String
)
