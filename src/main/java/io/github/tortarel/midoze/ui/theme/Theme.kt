/*
 * Applies MaterialTheme with its default colours, typography and shapes around the given content,
 * and defines the shared card spacing.
 */
package io.github.tortarel.midoze.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** The space around and inside a card. */
val cardContentOffset = 8.dp

@Composable
fun MiDozeTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
