/*
 * Draws a clickable feed entry as a Material 3 card: an optional round icon on the left, then a
 * centered bold title with an optional smaller subtitle below it. The card is capped at 600 dp
 * wide. The same cardContentOffset value sets the card's outer padding, its inner padding and the
 * gap after the icon, so changing it rescales all three.
 */
package io.github.tortarel.midoze.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.github.tortarel.midoze.R
import io.github.tortarel.midoze.ui.theme.cardContentOffset

/**
 * Omitting icon shows the placeholder drawable; only an explicit null hides both the icon and its
 * spacer.
 */
@Composable
fun FeedCard(
    title: String,
    subtitle: String? = null,
    icon: Int? = R.drawable.unknown,
    onClick: () -> Unit,
) {
    Card(
        onClick = onClick,
        modifier = Modifier
            .widthIn(min = 0.dp, max = 600.dp)
            .padding(cardContentOffset),
        elevation = CardDefaults.outlinedCardElevation(
            defaultElevation = 2.dp,
        ),
        border = BorderStroke(0.5.dp, Color.Gray)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(cardContentOffset),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // On the 64 dp icon box, a 50 dp radius is more than half the side (32 dp), so the
            // corners are scaled down and the background and border draw as a circle.
            val iconShape = RoundedCornerShape(50.dp)

            if (icon != null) {
                // Padding comes after background and border, so the 10 dp inset shrinks only the
                // drawn image to 44 dp and leaves the circle at the full 64 dp.
                Image(
                    modifier = Modifier
                        .size(64.dp)
                        .background(Color.White, iconShape)
                        .border(BorderStroke(0.5.dp, Color.Gray), iconShape)
                        .padding(10.dp),
                    painter = painterResource(icon),
                    contentDescription = null
                )

                Spacer(Modifier.width(cardContentOffset))
            }

            // fillMaxWidth gives the column all the width left after the icon, so the title and
            // subtitle are centered in that remaining space.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = title,
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    ),
                )

                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        style = TextStyle(
                            fontSize = 16.sp,
                        )
                    )
                }
            }
        }
    }
}
