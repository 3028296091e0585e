/*
 * Shows a category screen as a tab row above a horizontal pager, with one tab and one page per
 * entry in the view model's sectionsData. The pager state is the only selection state. The tab row
 * reads its current page to pick the selected tab and place the indicator, and tab clicks scroll
 * the pager. Each tab's text writes its laid-out width into a shared list that the indicator uses
 * to size itself. A page renders panels or an alphabetical listing depending on the section's page
 * type, and a view model error is shown as a dialog.
 */
package dk.tv2.tv2play.ui.categories

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import dk.tv2.play.data.page.CategoryPageType
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.categories.viewmodels.CategoryViewModel
import dk.tv2.tv2play.ui.teasers.BasePanelsContainer
import dk.tv2.tv2play.utils.compose.error.ErrorDialog
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CategoryTabs(model: CategoryViewModel = hiltViewModel()) {
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        model.onViewResumed()
    }
    // The live timer runs only while the screen is resumed.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        model.onViewPaused()
    }

    val sectionsData = model.sectionsData

    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()
    // The page count is given as a lambda, so the pager reads sectionsData.size whenever it needs
    // it rather than capturing it once.
    val pagerState = rememberPagerState { sectionsData.size }
    // Holds one width per section, written from onTextLayout as the text's pixel width converted
    // to dp plus 16dp. An entry stays 0.dp until its text is laid out, which makes the indicator
    // padding half the tab width on each side and so gives a zero-width indicator.
    val tabWidths = remember { mutableStateListOf(*Array(sectionsData.size) { 0.dp }) }

    Column {
        // zIndex 10 draws the tab row above any pager content that overlaps it.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.zIndex(10f),
            containerColor = PlayTheme.colors.neutralMidnight,
            indicator = { tabPositions ->
                val currentTabPosition = tabPositions[pagerState.currentPage]
                // Shrinks the indicator to the measured width of the selected tab's text
                val indicatorHorizontalPadding =
                    (currentTabPosition.width - tabWidths[pagerState.currentPage]) / 2
                TabRowDefaults.SecondaryIndicator(
                    modifier = with(TabRowDefaults) {
                        // The offset spans the whole tab, and the padding then trims it equally
                        // from both sides. For example, a 120dp tab whose text measures 60dp
                        // stores 76dp, leaving 22dp per side and a 76dp indicator.
                        Modifier.tabIndicatorOffset(currentTabPosition)
                    }
                        .padding(
                            horizontal = indicatorHorizontalPadding,
                            vertical = 0.dp,
                        ),
                    height = 4.dp,
                    color = PlayTheme.colors.brightSand,
                )
            },
            divider = {},
            tabs = {
                sectionsData.forEachIndexed { index, category ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            coroutineScope.launch {
                                // animateScrollToPage suspends, so it runs in the remembered
                                // composition scope; currentPage, and with it the selected tab,
                                // follows the pager as it moves.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        text = {
                            Text(
                                text = category.title,
                                style = PlayTheme.typography.buttonLabelS,
                                onTextLayout = { textLayoutResult ->
                                    tabWidths[index] =
                                        with(density) { textLayoutResult.size.width.toDp() } + 16.dp
                                },
                            )
                        },
                        selectedContentColor = Color.White,
                        unselectedContentColor = PlayTheme.colors.neutral400,
                    )
                }
            },
        )

        HorizontalPager(
            state = pagerState,
        ) { page ->
            when (sectionsData[page].categoryPageType) {
                // Both page types wrap their content in a nested-scroll interop connection, so
                // scrolling inside the page is passed on to a View-based nested scrolling parent.
                CategoryPageType.POPULAR -> Box(
                    modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                    contentAlignment = Alignment.TopStart,
                ) {
                    BasePanelsContainer(model)
                }
                CategoryPageType.ALPHABETICAL -> Box(
                    modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Teaser and see-more clicks go straight to the view model with the collection
                    // index, teaser index and title, or the chosen letter.
                    CategoryAlphabeticPage(
                        collectionList = model.alphabeticCollection,
                        onAlphabeticalTeaserClicked = { collectionIndex: Int, teaserIndex: Int, collectionTitle: String ->
                            model.onAlphabeticalTeaserClicked(collectionIndex, teaserIndex, collectionTitle)
                        },
                        onSeeMoreClicked = { letter: Char ->
                            model.onAlphabeticalSeeMoreClicked(letter)
                        },
                    )
                }
            }
        }
    }

    (model.playError)?.let {
        // Composed alongside the tabs and pager whenever the view model's playError is non-null.
        ErrorDialog(tvPlayError = it)
    }
}
