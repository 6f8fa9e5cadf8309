package com.garvatro.fmobile.settings

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.Constants
import com.garvatro.fmobile.manage.Ui
import com.garvatro.fmobile.storage.ContactUsStorage
import com.garvatro.fmobile.ui.activity.contactus.ContactUsActivity
import com.garvatro.fmobile.ui.activity.feedback.FeedbackActivity
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.garvatro.fmobile.ui.activity.userArea.FAQActivity
import com.garvatro.fmobile.ui.activity.userArea.FAQAnswerActivity
import com.garvatro.fmobile.ui.activity.userArea.UserAreaActivity
import com.garvatro.fmobile.ui.activity.userArea.UserGuideActivity
import com.garvatro.fmobile.ui.dialog.DialogGuideTourFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class UserAreaTest {
    private fun area() = SettingsTest.fromMenu(R.string.user_area, UserAreaActivity::class.java)

    private fun faq(): ActivityController<FAQActivity> {
        System.setProperty("fmobile.webhook", Host.backend.baseUrl() + "webhook/")
        Host.backend.state.webhooks.clear()
        val area = area()
        area.get().findViewById<View>(R.id.userAreaButtonFAQ).performClick()
        return Ui.open(FAQActivity::class.java, area)
    }

    private fun posted(has: String): String {
        Host.await { Host.backend.state.webhooks.any { has in it } }
        return Host.backend.state.webhooks.first { has in it }
    }


    @Test
    fun faqFoundBySearchIsAnsweredSharedAndRatedUseful() {
        val faq = faq()
        val f = faq.get()
        f.findViewById<View>(R.id.faqSearchBar).findViewById<EditText>(R.id.searchBarEdit).setText("senha")
        val question = f.getString(R.string.faq4)
        Ui.rows(f.findViewById(R.id.recyclerViewFAQ)) { it.size == 1 }
        Ui.row(f.findViewById(R.id.recyclerViewFAQ), question).performClick()
        val answer = Ui.open(FAQAnswerActivity::class.java, faq).get()
        assertEquals(f.getString(R.string.faq4_title), answer.findViewById<android.widget.TextView>(R.id.main_title).text.toString())
        answer.findViewById<View>(R.id.toolbarIconRight).performClick()
        val share = Ui.started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Dúvida: $question", share.getStringExtra(Intent.EXTRA_TITLE))
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(f.getString(R.string.faq4_description1)))
        answer.findViewById<View>(R.id.buttonYes).performClick()
        assertTrue(posted("Sim").contains(question))
    }

    @Test
    fun questionNotFoundIsSentAsASuggestionToTheChatWebhook() {
        val f = faq().get()
        Ui.row(f.findViewById(R.id.recyclerViewFAQ), f.getString(R.string.faq_not_find)).performClick()
        Host.await { (f.supportFragmentManager.findFragmentByTag("DialogFAQ") as? DialogFragment)?.dialog?.isShowing == true }
        val d = (f.supportFragmentManager.findFragmentByTag("DialogFAQ") as DialogFragment).requireDialog()
        d.findViewById<EditText>(R.id.faqDialogSuggestion).setText("Como exporto relatórios?")
        d.findViewById<View>(R.id.faq_dialog_suggestion_send).performClick()
        val body = posted("exporto")
        assertTrue(body, body.startsWith("webhook/api/chat.postMessage ") && "#faq-fmobile" in body)
    }

    @Test
    fun userGuideReplaysTheTrackedListTour() {
        val area = area()
        area.get().findViewById<View>(R.id.userAreaButtonUserGuide).performClick()
        val guide = Ui.open(UserGuideActivity::class.java, area).get()
        Ui.row(guide.findViewById(R.id.recyclerViewUserGuide), guide.getString(R.string.lista_de_rastreados)).performClick()
        val home = Ui.open(HomeActivity::class.java).get()
        // The first-run notice on the list screen, confirmed as the user does before the tour shows.
        Ui.dialog().findViewById<View>(R.id.dialogLogoutUserConfirm)?.performClick()
        Host.await { home.supportFragmentManager.fragments.any { f -> f.childFragmentManager.fragments.any { it is DialogGuideTourFragment } } || home.supportFragmentManager.fragments.any { it is DialogGuideTourFragment } }
    }

    @Test
    fun feedbackFormAddressIsHandedToTheWebView() {
        val a = SettingsTest.fromMenu(R.string.feedbackLeave, FeedbackActivity::class.java).get()
        assertEquals(Constants.FEEDBACK_LINK, shadowOf(a.findViewById<WebView>(R.id.feedbackWebView)).lastLoadedUrl)
    }

    @Test
    fun contactChannelsOfTheServerDialMailAndOpenTheirLinks() {
        val area = area()
        area.get().findViewById<View>(R.id.userAreaButtonContactUs).performClick()
        val c = Ui.open(ContactUsActivity::class.java, area).get()
        val list = c.findViewById<RecyclerView>(R.id.contactUsRecyclerView)
        Ui.row(list, "Central de atendimento").findViewById<View>(R.id.contactUsParent).performClick()
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:08000000000"), Ui.started().let { listOf(it.action, it.dataString) })
        Ui.row(list, "Suporte por e-mail").findViewById<View>(R.id.contactUsParent).performClick()
        assertArrayEquals(arrayOf("suporte@example.com"), Ui.started().getStringArrayExtra(Intent.EXTRA_EMAIL))
        Ui.row(list, "Central de ajuda").findViewById<View>(R.id.contactUsIconButton).performClick()
        assertEquals(Host.backend.baseUrl() + "static/ajuda/whatsapp.html", Ui.started().dataString)
        assertEquals(3, ContactUsStorage(c).getContactUs().size)
    }
}
