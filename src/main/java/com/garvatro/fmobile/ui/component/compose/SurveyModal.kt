/*
 * Shows a full-screen survey prompt as a horizontal pager over the entries in searchList, where
 * each page has a close button, a title, an image and a description. SurveyModal owns the pager
 * state and passes each page index to Page, which looks up its strings and drawable in searchList
 * by that index. The later and participate buttons appear only after the user has moved past the
 * first page. Each of the three callbacks is passed straight to the close button or to one of the
 * two buttons, and all of them default to doing nothing.
 */
package com.garvatro.fmobile.ui.component.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garvatro.fmobile.R
import com.garvatro.fmobile.model.ModelSurvey

/**
 * Each entry holds a title string resource, a content string resource and a drawable, which Page
 * reads as title, content and image. The list order sets the page order, and its size sets the
 * page count.
 */
val searchList = listOf(
    ModelSurvey(
        R.string.hello_again,
        R.string.hello_again_description,
        R.drawable.survey_modal_1
    ),
    ModelSurvey(
        R.string.participate,
        R.string.participate_description,
        R.drawable.survey_modal_2
    )
)

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SurveyModal(
    onClickClose: () -> Unit = {},
    onClickLater: () -> Unit = {},
    onClickParticipate: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The page count comes from searchList.size, which is two here. The same remembered state
        // drives the pager, the button condition below and PageController, so all three always
        // agree on the current page.
        val state = rememberPagerState { searchList.size }

        HorizontalPager(
            state = state,
            modifier = Modifier.padding(16.dp),
            pageSize = PageSize.Fill,
            pageSpacing = 8.dp,
        ) { index ->
            Page(onClickClose = onClickClose, index = index)
        }

        // currentPage starts at 0, so with two entries the buttons show only while page 1 is
        // current and hide again when the user swipes back. Because the column uses SpaceBetween,
        // the other children shift when the buttons appear or disappear.
        if(state.currentPage > 0) {
            Buttons(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                onClickLater = onClickLater,
                onClickParticipate = onClickParticipate,
            )
        }

        PageController(state)
    }
}

/**
 * The index must lie within searchList, or the list lookups below throw IndexOutOfBoundsException.
 * The default of 1 picks the second entry.
 */
@Composable
private fun Page(onClickClose: () -> Unit = {}, index: Int = 1) {

    Column(
        modifier = Modifier
            .fillMaxHeight(.85f)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        ButtonClose(
            modifier = Modifier.align(Alignment.End),
            tint = colorResource(R.color.colorTextHint),
            onClick = onClickClose,
        )

        Text(
            text = LocalContext.current.getString(searchList[index].title),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
            color = colorResource(R.color.colorText),
            fontSize = 40.sp,
            fontWeight = FontWeight(600),
            fontFamily = FontFamily(
                Font(R.font.inter_regular),
            ),
            textAlign = TextAlign.Center,
            lineHeight = 36.sp,
        )

        Image(
            modifier = Modifier
                .width(300.dp)
                .wrapContentHeight()
                .padding(horizontal = 32.dp, vertical = 0.dp),
            contentScale = ContentScale.Fit,
            painter = painterResource(searchList[index].image),
            contentDescription = LocalContext.current.getString(searchList[index].content),
        )

        Text(
            modifier = Modifier
                .wrapContentHeight()
                .padding(horizontal = 2.dp, vertical = 0.dp),
            text = LocalContext.current.getString(searchList[index].content),
            color = colorResource(R.color.colorText),
            fontSize = 22.sp,
            fontWeight = FontWeight(600),
            fontFamily = FontFamily(
                Font(R.font.inter_medium),
            ),
            textAlign = TextAlign.Center,
            lineHeight = 26.sp,
        )
    }
}

/**
 * Lays out the two survey actions in a single row. Their labels are literal strings rather than
 * string resources, so they do not change with the device locale.
 */
@Composable
fun Buttons(
    modifier: Modifier = Modifier,
    onClickLater: () -> Unit = {},
    onClickParticipate: () -> Unit = {},
) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(2.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DefaultButton(
            text = "Responder Depois",
            color = R.color.colorBottomGuideTour,
            modifier = Modifier
                .height(40.dp)
                .weight(1f),
            onClick = onClickLater,
        )

        DefaultButton(
            text = "Participar",
            color = R.color.colorText,
            modifier = Modifier
                .height(40.dp)
                .weight(1f),
            onClick = onClickParticipate,
        )
    }
}
