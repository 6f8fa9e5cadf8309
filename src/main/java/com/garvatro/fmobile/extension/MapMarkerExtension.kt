/*
 * Copies coordinates, anchor, opacity, image, fade duration, metadata, overlap flag and draw order
 * from another marker onto this one, refreshing the existing marker in place.
 */
package com.garvatro.fmobile.extension

import com.here.sdk.mapview.MapMarker

fun MapMarker.update(newMarker: MapMarker){
    this.coordinates = newMarker.coordinates
    this.anchor = newMarker.anchor
    this.opacity = newMarker.opacity
    this.image = newMarker.image
    this.fadeDuration = newMarker.fadeDuration
    this.metadata = newMarker.metadata
    this.isOverlapAllowed = newMarker.isOverlapAllowed
    this.drawOrder = newMarker.drawOrder
}
