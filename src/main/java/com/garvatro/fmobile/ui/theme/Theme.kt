/*
 * Wraps Compose content in MaterialTheme and picks the dark or light color scheme from a flag that
 * defaults to the system dark-mode setting. Shapes are the library defaults, and no typography is
 * passed, so MaterialTheme's own default applies.
 */
package com.garvatro.fmobile.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private val ColorPrimary = Color(0xFFF5F5F5)
/**
 * Holds the same value as ColorPrimary, so the light scheme's onPrimary matches its primary.
 */
private val ColorPrimaryDark = Color(0xFFF5F5F5)
private val ColorAccent = Color(0xFFCF1C26)
private val ColorText = Color(0xFF26333B)
private val ColorTextHint = Color(0xFF6B757C)
private val TextSize = 12.dp

private val DarkColorScheme = darkColorScheme(
    primary = ColorPrimary,
    onPrimary = ColorPrimary.copy(alpha = 0.2f),
    secondary = ColorAccent,
    onSecondary = Color.White,
    background = Color.Black,
    surface = Color.Black,
    onSurface = Color.White,
)

private val LightColorScheme = lightColorScheme(
    primary = ColorPrimary,
    onPrimary = ColorPrimaryDark,
    secondary = ColorAccent,
    onSecondary = Color.White,
    background = Color.White,
    surface = Color.White,
    onSurface = Color.Black,
)

@Composable
fun FMobileTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme,
        shapes = Shapes(),
        content = content
    )
}
