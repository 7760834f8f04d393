/*
 * Draws a suspended-account notice as a white card with rounded corners, centered in its box. The
 * card stacks an illustration stretched to the card's width, a centered explanation text and a
 * full-width button. The screen keeps no state of its own. Its one interaction is the button,
 * which calls the caller's onContactClick, so the caller decides what contacting support does.
 */
package presentation.banned_user

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnonia.R
import app.theme.ButtonContainerColor
import app.theme.ButtonContentColor
import app.theme.ButtonDisabledContentColor

@Composable
fun BannedUserScreen(
    onContactClick: () -> Unit
) {
    Box(
        modifier = Modifier, contentAlignment = Alignment.Center
    ) {
        // The padding before background leaves an 8dp margin outside the white card, and the
        // padding after it gives 24dp of space inside. Swapping the order of these modifiers would
        // change which area gets painted white.
        Column(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription makes accessibility services skip the image. FillWidth
            // together with wrapContentHeight scales it to the card width and lets its height
            // follow the image's aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.ic_banned_user),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentScale = ContentScale.FillWidth
            )

            Text(
                text = stringResource(id = R.string.account_suspended_description),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.CenterHorizontally),
                color = Color.Black,
                fontSize = 16.sp,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Center
            )

            // The button has a fixed 60dp height and spans the card width, with colors taken from
            // the app theme constants instead of the Material defaults.
            Button(
                onClick = onContactClick,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .height(60.dp)
                    .fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ButtonContainerColor,
                    contentColor = ButtonContentColor,
                    disabledContentColor = ButtonDisabledContentColor
                )
            ) {
                Text(text = stringResource(id = R.string.contact_support), fontSize = 16.sp)
            }
        }
    }
}
