/*
 * Shows a full-screen welcome screen and passes the user's two choices back to the caller through
 * callbacks. OnboardingScreen makes the presenter's view-tracking call once when it enters
 * composition, then hands all drawing to OnboardingScreenContent, which takes no presenter and can
 * be composed on its own. The root Box stacks, from back to front, a hero image, a centered column
 * with logo, title, start button and badge, and a login text button at the bottom edge.
 */
package com.calnonia.presentation.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.calnonia.R
import kotlinx.coroutines.launch
import app.theme.ColorTokenDefaults
import app.theme.ThemeColors

@Composable
fun OnboardingScreen(
    presenter: WelcomeViewModel,
    onStartClick: () -> Unit,
    onLoginClick: () -> Unit
) {
    // The key is a constant string, so recomposition never restarts this effect; it runs once each
    // time the screen enters composition, and leaving composition cancels it.
    LaunchedEffect("load") {
        // The launch puts the tracking call in a child coroutine of the effect's scope, so it is
        // cancelled together with that scope.
        launch { presenter.trackViewed() }
    }

    OnboardingScreenContent(
        onStartClick = onStartClick,
        onLoginClick = onLoginClick
    )
}

@Composable
fun OnboardingScreenContent(
    onStartClick: () -> Unit,
    onLoginClick: () -> Unit
) {
    // A Box draws its children in declaration order, so the hero image lies beneath the column and
    // the login button. The black background shows only where the image does not paint.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // Crop scales the image to cover the whole screen while keeping its aspect ratio and cuts
        // off the overflow, so no bars appear on any screen shape.
        Image(
            painter = painterResource(id = R.drawable.onboarding_hero),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Center arrangement places the children as one group in the vertical middle of the padded
        // area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 32.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.onboarding_logo),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterHorizontally)
            )

            Text(
                text = stringResource(id = R.string.onboarding_title),
                modifier = Modifier
                    .padding(top = 28.dp, bottom = 16.dp)
                    .align(Alignment.CenterHorizontally),
                color = Color.White,
                fontSize = 24.sp,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Center
            )

            // The 30dp corner radius is half the 60dp height, so the ends are fully round. zIndex
            // 10 draws this button above its column siblings. This matters because the badge below
            // is shifted up by 8dp and could overlap it.
            Box(
                modifier = Modifier
                    .width(200.dp)
                    .height(60.dp)
                    .background(
                        brush = ColorTokenDefaults.buttonBrush(),
                        shape = RoundedCornerShape(30.dp)
                    )
                    .align(Alignment.CenterHorizontally)
                    .zIndex(10f)
                    .clickable { onStartClick() },
                contentAlignment = Alignment.Center
            ) {
                // The label uses a font loaded from a bundled font resource rather than a system
                // family.
                Text(
                    text = stringResource(id = R.string.onboarding_start),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.onboarding_button))
                )
            }

            // graphicsLayer comes before background and padding, so the move of 8dp up and 2dp
            // left shifts the badge's fill together with its text. The layout slot it holds in the
            // column stays where it was.
            Text(
                text = stringResource(id = R.string.onboarding_badge),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .graphicsLayer {
                        clip = true
                        translationY = -8.dp.toPx()
                        translationX = -2.dp.toPx()
                    }
                    .background(
                        brush = ColorTokenDefaults.badgeBrush(),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = ThemeColors.badgeTextColor(),
                fontSize = 12.sp,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Center
            )
        }

        // As a direct child of the root Box aligned to BottomCenter, this button overlays the hero
        // image apart from the column. Its vertical padding lifts it 24dp off the bottom edge.
        TextButton(
            onClick = onLoginClick,
            modifier = Modifier
                .padding(vertical = 24.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        ) {
            Text("I have the private keys")
        }
    }
}
