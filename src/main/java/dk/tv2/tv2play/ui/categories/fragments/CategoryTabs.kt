/*
 * Shows the view model's sections as a tab row above a horizontal pager, with both driven by one
 * pager state. Tapping a tab animates the pager to that page. Swiping changes the pager's current
 * page, and the tab row reads that page for its selection and indicator. Each tab's label writes
 * its measured width into a shared list, which the indicator reads to shrink to the label. The
 * section's page type decides what each page shows.
 */
package dk.tv2.tv2play.ui.categories.fragments

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import dk.tv2.play.data.page.CategoryPageType
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.categories.fragments.alphabetical.CategoryAlphabeticPage
import dk.tv2.tv2play.ui.categories.viewmodels.CategoryViewModel
import dk.tv2.tv2play.ui.teasers.BasePanelsContainer
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun CategoryTabs(
    viewModel: CategoryViewModel
) {
    val categoryTabs = viewModel.sectionsData
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()
    // The page count is the number of sections, so every section gets both a tab and a page at the
    // same index.
    val pagerState = rememberPagerState { categoryTabs.size }
    // Measured text width of each tab, used to size the indicator
    val tabWidths = remember { mutableStateListOf<Dp>().apply { repeat(categoryTabs.size) { add(0.dp) } } }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The z-index draws the tab row above the pager if the two overlap.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.zIndex(10f),
            containerColor = PlayTheme.colors.neutralMidnight,
            indicator = { tabPositions ->
                val currentTabPosition = tabPositions[pagerState.currentPage]
                val currentTabWidth = currentTabPosition.width
                val textWidth = tabWidths[pagerState.currentPage]
                // Inset the indicator so it spans only the tab's text
                val indicatorStart = (currentTabWidth - textWidth) / 2
                TabRowDefaults.SecondaryIndicator(
                    modifier = with(TabRowDefaults) {
                        // The offset places the indicator across the whole current tab, and equal
                        // padding on each side trims it to the measured width. For example, a
                        // 120dp tab with a 76dp label gives 22dp of padding per side and a 76dp
                        // indicator. Before a label is measured its width is 0dp, so the padding
                        // is half the tab on each side and the indicator has no width.
                        Modifier.tabIndicatorOffset(currentTabPosition)
                    }.padding(horizontal = indicatorStart, vertical = 0.dp),
                    height = 4.dp,
                    color = PlayTheme.colors.brightSand
                )
            },
            divider = {},
            tabs = {
                categoryTabs.forEachIndexed { index, title ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            coroutineScope.launch {
                                // The scroll animation suspends, so it runs in the composition's
                                // coroutine scope. That scope is cancelled when this composable
                                // leaves the composition.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        text = {
                            Text(
                                text = title.title,
                                style = PlayTheme.typography.buttonLabelS,
                                onTextLayout = remember(tabWidths, index, density) {
                                    { textLayoutResult ->
                                        tabWidths[index] = with(density) {
                                            // Converts the layout width from pixels to dp with the
                                            // current density. The extra 16dp makes the indicator
                                            // reach 8dp past the text on each side. Because the
                                            // callback is remembered with these keys, it is not
                                            // rebuilt on every recomposition.
                                            textLayoutResult.size.width.toDp() + 16.dp
                                        }
                                    }
                                }
                            )
                        },
                        selectedContentColor = Color.White,
                        unselectedContentColor = PlayTheme.colors.neutral400
                    )
                }
            }
        )
        // Pages are composed on demand, and each page's index selects its section to choose the
        // content.
        HorizontalPager(state = pagerState) { page ->
            when (categoryTabs[page].categoryPageType) {
                // Any page type other than these two falls to the empty branch, so that page stays
                // blank.
                CategoryPageType.POPULAR -> {
                    // The interop connection passes nested scrolling from this Compose content to
                    // an enclosing View-based scrolling parent. The alphabetical page uses the
                    // same wrapper.
                    Box(Modifier.nestedScroll(rememberNestedScrollInteropConnection()), contentAlignment = Alignment.TopStart) {
                        BasePanelsContainer(viewModel = viewModel)
                    }
                }
                CategoryPageType.ALPHABETICAL -> {
                    Box(Modifier.nestedScroll(rememberNestedScrollInteropConnection()), contentAlignment = Alignment.TopStart) {
                        // The list comes from the view model, and both click callbacks pass their
                        // arguments back to the view model unchanged.
                        CategoryAlphabeticPage(
                            collectionList = viewModel.alphabeticCollection,
                            onAlphabeticalTeaserClicked = { collectionIndex, teaserIndex, title ->
                                viewModel.onAlphabeticalTeaserClicked(collectionIndex, teaserIndex, title)
                            },
                            onSeeMoreClicked = { letter ->
                                viewModel.onAlphabeticalSeeMoreClicked(letter)
                            }
                        )
                    }
                }
                else -> {}
            }
        }
    }
}
