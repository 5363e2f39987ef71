/*
 * Draws a small tag with rounded top corners whose look depends on an activation type.
 * ActivationStateCarousalTag picks an accent-coloured favourites label, a dark purple month
 * special label, or an empty fixed-height box for any other type. The two labels share white text,
 * font size, line height and corner shape. They differ in colour, font, letter spacing and how
 * horizontal inset is applied.
 */
package com.vc.voco.features.search.views.widgets

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bribenor.data.enums.ActivationType
import com.bribenor.data.util.SeatedDateTimeUtils

import com.vc.voco.R

@Composable
fun ActivationStateCarousalTag(monthName: String, type: ActivationType?) {
    // A null type matches neither branch and falls to else.
    when (type) {
        ActivationType.TOP_ACTIVATION -> {
            MonthlyFavouritesTag()
        }
        ActivationType.LIST_ACTIVATION -> {
            MonthlySpecialTag(monthName= monthName)
        }
        else -> {
            // Reserves vertical space, so items without a tag still take up height in the layout.
            Box(modifier = Modifier.height(dimensionResource(id = R.dimen._19sdp)))
        }
    }
}



@SuppressLint("SuspiciousIndentation")
@Composable
private fun MonthlyFavouritesTag(modifier: Modifier = Modifier) {
    // Background comes before padding in the chain, so the colour fills the padded area too; only
    // the top corners are rounded.
    Box(
        modifier = modifier.background(colorResource(id = R.color.colorAccent), RoundedCornerShape(
            topStart = 10.dp, topEnd = 10.dp
        )).padding(
            horizontal = dimensionResource(id = R.dimen._12sdp), vertical = dimensionResource(
                id = R.dimen._4sdp
            )
        ),
        contentAlignment = Alignment.Center
    ) {
       
            // The string resource is uppercased at runtime using the device's default locale.
            Text(   text = stringResource(id = R.string.monthly_favorites).uppercase(),
                color = Color.White,
                fontSize = dimensionResource(id = R.dimen._9ssp).value.sp,
                lineHeight = dimensionResource(id = R.dimen._11ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                letterSpacing = 0.2.sp,
            )
        
    }
}

@SuppressLint("SuspiciousIndentation")
@Composable
fun MonthlySpecialTag(modifier: Modifier = Modifier, monthName: String) {
    // Padding here is only vertical; the two Spacers supply the horizontal inset instead.
    Row(
        modifier = modifier.background(colorResource(id = R.color.darkPurple), RoundedCornerShape(
            topStart = 10.dp, topEnd = 10.dp
        )).padding(
            vertical = dimensionResource(
                id = R.dimen._4sdp
        )),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen._8sdp)))
            // The month name gets a literal suffix before uppercasing, so "March" becomes "MARCH
            // SPECIAL".
            Text(   text = "$monthName Special".uppercase(),
                color = Color.White,
                fontSize = dimensionResource(id = R.dimen._9ssp).value.sp,
                lineHeight = dimensionResource(id = R.dimen._11ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_book)),
                letterSpacing = 0.4.sp,
            )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen._8sdp)))
    }
}

@Preview
@Composable
private fun Preview() {
    // Previews the list variant labelled with the current month's full name.
    ActivationStateCarousalTag(SeatedDateTimeUtils.getCurrentMonthFullName(),ActivationType.LIST_ACTIVATION)
}
