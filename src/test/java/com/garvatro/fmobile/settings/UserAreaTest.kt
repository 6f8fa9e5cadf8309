/*
 * Robolectric tests of the user area screens, each opened from the home menu through
 * SettingsTest.fromMenu. They cover FAQ search, answer sharing and rating, the question-suggestion
 * dialog, replays of the guided tours, the feedback web view and the contact channels. Answers
 * sent to the chat are checked in the backend's webhooks list, which faq() empties before a test
 * and posted() polls. tour() walks a tour's dialogs on a given activity by their next button until
 * the finish label, and on() ties a shown dialog to that activity.
 */
package com.garvatro.fmobile.settings

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.Constants
import com.garvatro.fmobile.constant.EnumGuideTour
import com.garvatro.fmobile.manage.Ui
import com.garvatro.fmobile.storage.ContactUsStorage
import com.garvatro.fmobile.storage.GuideTourStorage
import com.garvatro.fmobile.ui.activity.contactus.ContactUsActivity
import com.garvatro.fmobile.ui.activity.feedback.FeedbackActivity
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.garvatro.fmobile.ui.activity.routesandevents.PositionHistoryActivity
import com.garvatro.fmobile.ui.activity.userArea.FAQActivity
import com.garvatro.fmobile.ui.activity.userArea.FAQAnswerActivity
import com.garvatro.fmobile.ui.activity.userArea.UserAreaActivity
import com.garvatro.fmobile.ui.activity.userArea.UserGuideActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UserAreaTest {
    private fun area() = SettingsTest.fromMenu(R.string.user_area, UserAreaActivity::class.java)

    private fun faq(): ActivityController<FAQActivity> {
        // Emptying the list first keeps posted() from matching a body left by an earlier request.
        Host.backend.state.webhooks.clear()
        val area = area()
        area.get().findViewById<View>(R.id.userAreaButtonFAQ).performClick()
        return Ui.open(FAQActivity::class.java, area)
    }

    private fun posted(has: String): String {
        // Each entry is the webhook path, a space and the request body, as the backend records it;
        // the first entry containing [has] is returned once one has arrived.
        Host.await { Host.backend.state.webhooks.any { has in it } }
        return Host.backend.state.webhooks.first { has in it }
    }


    @Test
    fun faqFoundBySearchIsAnsweredSharedAndRatedUseful() {
        val faq = faq()
        val f = faq.get()
        f.findViewById<View>(R.id.faqSearchBar).findViewById<EditText>(R.id.searchBarEdit).setText("senha")
        val question = f.getString(R.string.faq4)
        // Searching for senha must leave a single row, the faq4 question.
        Ui.rows(f.findViewById(R.id.recyclerViewFAQ)) { it.size == 1 }
        Ui.row(f.findViewById(R.id.recyclerViewFAQ), question).performClick()
        val answer = Ui.open(FAQAnswerActivity::class.java, faq).get()
        assertEquals(f.getString(R.string.faq4_title), answer.findViewById<android.widget.TextView>(R.id.main_title).text.toString())
        answer.findViewById<View>(R.id.toolbarIconRight).performClick()
        // The share goes through a chooser, which carries the actual share intent under
        // Intent.EXTRA_INTENT; that inner intent holds the title and text.
        val share = Ui.started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Dúvida: $question", share.getStringExtra(Intent.EXTRA_TITLE))
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(f.getString(R.string.faq4_description1)))
        answer.findViewById<View>(R.id.buttonYes).performClick()
        // Rating the answer useful posts a message containing Sim and the question.
        assertTrue(posted("Sim").contains(question))
    }

    @Test
    fun questionNotFoundIsSentAsASuggestionToTheChatWebhook() {
        val f = faq().get()
        Ui.row(f.findViewById(R.id.recyclerViewFAQ), f.getString(R.string.faq_not_find)).performClick()
        // The dialog fragment is found by its DialogFAQ tag and waited for until its dialog is
        // showing.
        Host.await { (f.supportFragmentManager.findFragmentByTag("DialogFAQ") as? DialogFragment)?.dialog?.isShowing == true }
        val d = (f.supportFragmentManager.findFragmentByTag("DialogFAQ") as DialogFragment).requireDialog()
        d.findViewById<EditText>(R.id.faqDialogSuggestion).setText("Como exporto relatórios?")
        d.findViewById<View>(R.id.faq_dialog_suggestion_send).performClick()
        val body = posted("exporto")
        // The body doubles as the failure message; it must start with the chat postMessage webhook
        // path and name the #faq-fmobile channel.
        assertTrue(body, body.startsWith("webhook/api/chat.postMessage ") && "#faq-fmobile" in body)
    }

    /**
     * A dialog's context wraps the activity it was built on, so comparing the wrapper's base
     * context by identity keeps dialogs of other activities out; a context that is not a
     * ContextWrapper makes the cast throw.
     */
    private fun on(d: Dialog, a: Activity) = d.isShowing && (d.context as ContextWrapper).baseContext === a

    /** Taps next through the tour shown on [a] up to its finish, returning the steps' titles. */
    private fun tour(a: Activity): List<String> {
        val titles = mutableListOf<String>()
        var prev: Dialog? = null
        do {
            // Among all shown dialogs, the last one on [a] that has a next button and is not the
            // step just read becomes prev; skipping that step keeps a dialog still listed after
            // its click from being read twice.
            Host.await { ShadowDialog.getShownDialogs().lastOrNull { it !== prev && on(it, a) && it.findViewById<View>(R.id.nextButton) != null }?.also { prev = it } != null }
            val d = prev!!
            titles += d.findViewById<TextView>(R.id.stepTitle).text.toString()
            val next = d.findViewById<Button>(R.id.nextButton)
            // Whether this is the last step is read before the click, since the click moves the
            // tour on to the next dialog.
            val last = next.text == a.getString(R.string.gt_finish)
            next.performClick()
        } while (!last)
        return titles
    }

    @Test
    fun userGuideReplaysTheListMapAndHistoryTours() {
        val area = area()
        area.get().findViewById<View>(R.id.userAreaButtonUserGuide).performClick()
        val guide = Ui.open(UserGuideActivity::class.java, area)
        val g = guide.get()
        val s = GuideTourStorage(g)
        // Opens the guide row [row] and runs its tour on the started [type] activity. It then
        // checks the titles, that GuideTourStorage has no pending steps, and that no first-view
        // flag is left for [last].
        fun replay(row: Int, type: Class<out Activity>, steps: List<String>, last: EnumGuideTour) {
            Ui.row(g.findViewById(R.id.recyclerViewUserGuide), g.getString(row)).performClick()
            val a = Ui.open(type, guide)
            // The first-run notice on the list screen, confirmed as the user does before the tour shows.
            if (last == EnumGuideTour.QUICK_ACCESS) Host.await { ShadowDialog.getShownDialogs().any { on(it, a.get()) && it.findViewById<View>(R.id.dialogLogoutUserConfirm)?.performClick() != null } }
            assertEquals(steps, tour(a.get()))
            assertTrue(s.getStepList().isEmpty() && !s.isFirstStepView(last.toString()))
            // The activity is finished before going back so that the next replay starts on the
            // guide again.
            a.get().finish()
            Ui.back(a, guide)
        }
        // The list tour has one step, titled by the acessoRapido string with a colon.
        replay(R.string.lista_de_rastreados, HomeActivity::class.java, listOf(g.getString(R.string.acessoRapido) + ":"), EnumGuideTour.QUICK_ACCESS)
        replay(R.string.map_tools_title, HomeActivity::class.java, listOf(R.string.gt_map_tools_settings_title, R.string.gt_map_tools_cluster_title,
            R.string.atualizacao_de_localizacao, R.string.gt_map_tools_description_general_title, R.string.gt_map_tools_close_title).map(g::getString), EnumGuideTour.MAP_TOOLS_CLOSE)
        // The history tour has three steps; the first title is the filtros string followed by a
        // colon.
        replay(R.string.relatorio_de_historico_de_posicoes, PositionHistoryActivity::class.java,
            listOf(g.getString(R.string.filtros) + ":", g.getString(R.string.periodos_personalizados), g.getString(R.string.rotas_do_mapa)), EnumGuideTour.REPORT_ON_THE_MAP)
    }

    @Test
    fun feedbackFormAddressIsHandedToTheWebView() {
        val a = SettingsTest.fromMenu(R.string.feedbackLeave, FeedbackActivity::class.java).get()
        // The web view must have been asked to load the FEEDBACK_LINK constant.
        assertEquals(Constants.FEEDBACK_LINK, shadowOf(a.findViewById<WebView>(R.id.feedbackWebView)).lastLoadedUrl)
    }

    @Test
    fun contactChannelsOfTheServerDialMailAndOpenTheirLinks() {
        val area = area()
        area.get().findViewById<View>(R.id.userAreaButtonContactUs).performClick()
        val c = Ui.open(ContactUsActivity::class.java, area).get()
        val list = c.findViewById<RecyclerView>(R.id.contactUsRecyclerView)
        // The dial and e-mail channels react to a tap on the row's parent view, and the help link
        // reacts to its icon button.
        Ui.row(list, "Central de atendimento").findViewById<View>(R.id.contactUsParent).performClick()
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:08000000000"), Ui.started().let { listOf(it.action, it.dataString) })
        Ui.row(list, "Suporte por e-mail").findViewById<View>(R.id.contactUsParent).performClick()
        assertArrayEquals(arrayOf("suporte@example.com"), Ui.started().getStringArrayExtra(Intent.EXTRA_EMAIL))
        Ui.row(list, "Central de ajuda").findViewById<View>(R.id.contactUsIconButton).performClick()
        // The help link is built from the backend's base URL, so it points at a static file the
        // backend serves.
        assertEquals(Host.backend.baseUrl() + "static/ajuda/whatsapp.html", Ui.started().dataString)
        // Three channels end up kept in ContactUsStorage.
        assertEquals(3, ContactUsStorage(c).getContactUs().size)
    }
}
