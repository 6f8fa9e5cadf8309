/*
 * Draws page-position dots for a Compose pager and a row that wraps those dots between previous
 * and next buttons. PageController hands its PagerState to PagerIndicator, so both read the same
 * current page. The buttons scroll that state, and the indicator recomposes from its currentPage.
 */
package com.garvatro.fmobile.ui.component.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.garvatro.fmobile.model.ModelSurvey

import kotlinx.coroutines.launch

/**
 * One circle is drawn per page of the given state. The list is read only by the default state's
 * page-count lambda.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagerIndicator(
    list: List<ModelSurvey> = listOf(),
    state: PagerState? = rememberPagerState(pageCount = { list.size })
) {
    Row(
        Modifier
            .wrapContentHeight()
            .wrapContentWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // A null state leaves the row empty, with no dots at all.
        state?.let { pagerState ->
            repeat(pagerState.pageCount) {
                // With pageCount 3 and currentPage 1, the middle dot is dark gray and the outer
                // two are light gray. Each dot is 16dp plus 2dp padding per side, so the row is
                // 60dp wide.
                if (pagerState.currentPage == it) {
                    Box(
                        modifier = Modifier
                            .padding(2.dp)
                            .clip(CircleShape)
                            .background(Color.DarkGray)
                            .size(16.dp)
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .padding(2.dp)
                            .clip(CircleShape)
                            .background(Color.LightGray)
                            .size(16.dp)
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PageController(state: PagerState? = rememberPagerState(pageCount = { searchList.size })) {
    // animateScrollToPage is a suspend function and onClick is not, so each click launches it in
    // this composition-bound scope.
    val coroutineScope = rememberCoroutineScope()
    Row(
        Modifier
            .wrapContentHeight()
            .wrapContentWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = {
            coroutineScope.launch {
                // Targets the page before the current one. With a null state the click does
                // nothing.
                state?.animateScrollToPage(
                    state.currentPage - 1
                )
            }
        }, modifier = Modifier.align(Alignment.CenterVertically), content = {
        })
        // Passing this same state keeps the dots in step with the button scrolling.
        state?.let { PagerIndicator(state = it) }
        // Targets the page after the current one, mirroring the previous button.
        IconButton(onClick = {
            coroutineScope.launch {
                state?.animateScrollToPage(
                    state.currentPage + 1
                )
            }
        }, modifier = Modifier.align(Alignment.CenterVertically), content = {
        })
    }
}
