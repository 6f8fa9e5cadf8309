/*
 * Shows an icon button with the Material close icon in the given tint, black by default, and calls
 * onClick when tapped; the default onClick does nothing.
 */
package com.garvatro.fmobile.ui.component.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun ButtonClose(
    modifier: Modifier = Modifier,
    tint: Color = Color.Black,
    onClick: () -> Unit = {  },
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        // The content description is what accessibility services announce.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Clear",
            tint = tint,
        )
    }
}
