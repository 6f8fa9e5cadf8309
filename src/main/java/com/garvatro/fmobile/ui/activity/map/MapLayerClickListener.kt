/*
 * Opens the layer selection dialog for a MapActivity, enables four of its sections, and routes
 * chosen detail and style values to changeDetail and changeLayer.
 */
package com.garvatro.fmobile.ui.activity.map

import android.view.View
import com.garvatro.fmobile.ui.dialog.DialogMapSelectLayer

internal class MapLayerClickListener(
        private val activity: MapActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A click that comes before mapView is set does nothing.
        if (activity.mapView == null) {
            return;
        }

        val layer = DialogMapSelectLayer(activity);
        layer.visibleBoard();
        layer.visibleSpeed();
        layer.visibleIgnition();
        layer.visibleLastPosition();
        layer.setOnClickDetail { detail: Int -> activity.changeDetail(detail) };
        layer.setOnClickLayer { style: Int -> activity.changeLayer(style) };
        layer.show();
    }
}
