/*
 * Shows a filled Material 3 button with 4dp rounded corners, a background taken from a color
 * resource id, and a label in white 14sp Inter Medium text.
 */
package com.garvatro.fmobile.ui.component.compose

import androidx.annotation.ColorRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garvatro.fmobile.R

@Composable
fun DefaultButton(
    text: String = "Teste",
    @ColorRes color: Int = R.color.colorText,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {  },
) {
    // colorResource resolves the id during composition, so color must be a resource id, not a
    // color value.
    Button(
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(color)),
        onClick = { onClick() },
        modifier = modifier,
    ) {
        // The label color is fixed to white; only the container color follows the color parameter.
        Text(
            text = text,
            color = Color.White,
            fontSize = 14.sp,
            fontFamily = FontFamily(
                Font(R.font.inter_medium)
            ),
            fontWeight = FontWeight(500)
        )
    }
}
