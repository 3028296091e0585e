/*
 * Builds the live page: a tab row of two titles above a horizontal pager that shows either the
 * live overview or the full TV guide, with an onboarding tooltip that can appear over both. One
 * pager state drives everything, so tab clicks, swipes, the indicator and the tooltip's actions
 * all read and move the same current page. Each tab records its vertical window position, which
 * the tooltip receives to place itself. A small helper also picks a column count from the screen
 * width.
 */
package dk.tv2.tv2play.ui.live

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.epg.EpgViewModel
import dk.tv2.tv2play.ui.epg.TvGuideScreen
import dk.tv2.tv2play.ui.live.overview.LiveOverviewScreen
import dk.tv2.tv2play.ui.live.overview.LiveOverviewViewModel
import kotlinx.coroutines.launch

@Composable
fun LivePageTabs(
    epgViewModel: EpgViewModel,
    liveOverviewViewModel: LiveOverviewViewModel,
    showOnboarding: Boolean,
    onOnboardingDismissRequest: () -> Unit,
    ) {
    // The order of these titles sets the tab indexes, and it must match the page numbers handled
    // by the pager below: 0 is the overview and 1 is the guide.
    val tabsStringRes =
        remember { mutableStateListOf(R.string.live_overview_title, R.string.live_full_epg_title) }
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()
    // The page count is read from the title list, so the tabs and pages stay equal in number.
    val pagerState = rememberPagerState { tabsStringRes.size }
    // Holds one width per tab, starting at 0.dp. Each text layout fills in its entry as the text
    // width plus 16.dp, so 100 px at density 2 gives 50.dp + 16.dp = 66.dp.
    val tabWidths = remember { mutableStateListOf(*(Array(tabsStringRes.size) { 0.dp })) }
    var tabOffsetYInWindow by remember { mutableFloatStateOf(0f) }
    Column {
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.zIndex(10f),
            containerColor = PlayTheme.colors.neutralMidnight,
            indicator = { tabPositions ->
                if (pagerState.currentPage < tabPositions.size) {
                    // The indicator is drawn only when the current page has a matching tab
                    // position, which keeps the lookup below within range.
                    TabRowDefaults.SecondaryIndicator(
                        modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]) },
                        height = 4.dp,
                        color = PlayTheme.colors.brightSand,
                    )
                }
            },
            divider = {},
        ) {
            tabsStringRes.forEachIndexed { index, stringResourceId ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // Only the pager is scrolled here. The selected tab and the indicator
                            // follow because they both read currentPage.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    modifier = Modifier.onGloballyPositioned {
                        // Every tab writes this one variable, so it holds the Y position of
                        // whichever tab was positioned last.
                        tabOffsetYInWindow = it.positionInWindow().y
                    },
                    text = {
                        Text(
                            text = stringResource(id = stringResourceId),
                            style = PlayTheme.typography.buttonLabelS,
                            onTextLayout = { textLayoutResult ->
                                tabWidths[index] = with(density) { textLayoutResult.size.width.toDp() } + 16.dp
                            }
                        )
                    },
                    selectedContentColor = Color.White,
                    unselectedContentColor = PlayTheme.colors.neutral400,
                )
            }
        }
        HorizontalPager(state = pagerState) { page ->
            when (page) {
                // Any page number other than 0 or 1 renders nothing.
                0 -> LiveOverviewScreen(viewModel = liveOverviewViewModel)
                1 -> TvGuideScreen(epgViewModel)
            }
        }
    }
    // This is placed after the Column, so the tooltip is drawn on top of the tabs and pages.
    AnimatedVisibility(showOnboarding) {
        LiveOnboardingTooltip(
            tabOffsetYInWindow,
            onOnboardingDismissRequest,
            {
                coroutineScope.launch {
                    // indices.last is 1, the TV guide tab. The call to launch returns at once, so
                    // dismissal is requested while the scroll is still animating.
                    pagerState.animateScrollToPage(tabsStringRes.indices.last)
                }
                onOnboardingDismissRequest()
            },
            {
                coroutineScope.launch {
                    pagerState.animateScrollToPage(tabsStringRes.indices.last)
                }
                onOnboardingDismissRequest()
            }
        )
    }
}

@Composable
private fun adaptiveTabletSpanCount(): Int {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // For example, 600 dp gives 2 and 720 dp or more gives 3.
    return if (screenWidthDp < 720) 2 else 3
}
