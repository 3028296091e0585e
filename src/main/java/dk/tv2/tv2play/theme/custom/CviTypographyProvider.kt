package dk.tv2.tv2play.theme.custom

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import dk.tv2.tv2play.theme.Tv2Medium
import dk.tv2.tv2play.theme.Tv2Regular
import dk.tv2.tv2play.theme.tv2Bold

object CviTypographyProvider {
    /**
     * Arguments are positional and must stay in CviTypography's constructor order, as in
     * CviColorProvider. Each call builds a new instance.
     */
    fun get() = CviTypography(
        style(tv2Bold, 40.sp, 48.sp), // headLineXL
        style(tv2Bold, 32.sp, 40.sp), // headlineL
        style(tv2Bold, 28.sp, 36.sp), // headlineM
        style(tv2Bold, 24.sp, 32.sp), // headlineS
        style(tv2Bold, 20.sp, 28.sp), // headlineXS
        style(tv2Bold, 18.sp, 24.sp), // headlineXXS
        style(Tv2Medium, 24.sp, 32.sp), // subHeadlineL
        style(Tv2Medium, 20.sp, 28.sp), // subHeadlineM
        style(Tv2Medium, 18.sp, 24.sp), // subHeadlineS
        style(Tv2Medium, 16.sp, 22.sp), // subHeadlineXS
        style(tv2Bold, 24.sp, 32.sp), // listTitleXL
        style(tv2Bold, 20.sp, 28.sp), // listTitleL
        style(tv2Bold, 18.sp, 24.sp), // listTitleM
        style(tv2Bold, 16.sp, 22.sp), // listTitleS
        style(tv2Bold, 14.sp, 20.sp), // listTitleXS
        style(tv2Bold, 13.sp, 18.sp), // listTitleXXS
        style(tv2Bold, 12.sp, 16.sp), // listTitleXXXS
        style(Tv2Medium, 28.sp, 36.sp), // quoteL
        style(Tv2Medium, 24.sp, 32.sp), // quoteM
        style(Tv2Medium, 20.sp, 28.sp), // quoteS
        style(Tv2Medium, 18.sp, 24.sp), // quoteXS
        style(Tv2Medium, 20.sp, 24.sp), // labelXXXL
        style(Tv2Medium, 18.sp, 22.sp), // labelXXL
        style(Tv2Medium, 16.sp, 20.sp), // labelXL
        style(Tv2Medium, 14.sp, 18.sp), // labelL
        style(Tv2Medium, 13.sp, 16.sp), // labelM
        style(Tv2Medium, 12.sp, 16.sp), // labelS
        style(Tv2Medium, 11.sp, 14.sp), // labelXS
        style(tv2Bold, 20.sp, 24.sp), // buttonLabelXL
        style(tv2Bold, 18.sp, 22.sp), // buttonLabelL
        style(tv2Bold, 16.sp, 20.sp), // buttonLabelM
        style(tv2Bold, 14.sp, 18.sp), // buttonLabelS
        style(tv2Bold, 12.sp, 16.sp), // buttonLabelXS
        style(Tv2Medium, 20.sp, 28.sp), // leadL
        style(Tv2Medium, 18.sp, 26.sp), // leadM
        style(Tv2Regular, 20.sp, 28.sp), // bodyXL
        style(Tv2Regular, 18.sp, 26.sp), // bodyL
        style(Tv2Regular, 16.sp, 24.sp), // bodyM
        style(Tv2Regular, 14.sp, 20.sp), // bodyS
        style(Tv2Regular, 12.sp, 16.sp), // bodyXS
    )

    private fun style(fontFamily: FontFamily, fontSize: TextUnit, lineHeight: TextUnit) = TextStyle(
        fontFamily = fontFamily,
        fontSize = fontSize,
        lineHeight = lineHeight
    )
}
