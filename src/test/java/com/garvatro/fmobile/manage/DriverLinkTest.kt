/*
 * Robolectric tests of the driver-link tab, which links the logged-in driver to a vehicle and
 * unlinks them again. Each test starts from Host.login and uses tab() to reach the resumed
 * fragment once its loading indicator is gone. scan() plays the camera's role: it builds a
 * synthetic QR frame and hands it, through reflection, to the analyzer the fragment registered.
 * The tests then wait for the link button to gain a click listener, tap it, and check the screen's
 * texts. They also read the backend's record through Ui.api, so each check covers both the UI and
 * the server.
 */
package com.garvatro.fmobile.manage

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.garvatro.fmobile.ui.fragment.FragmentDriverLink
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class DriverLinkTest {
    /**
     * The fragment can only be looked up after the tab switch attaches it, so the first wait polls
     * until it appears and is resumed. The second wait holds the tests back until its data has
     * loaded. f is non-null once the first condition has held.
     */
    private fun tab(): Pair<HomeActivity, FragmentDriverLink> {
        val home = Host.login()
        home.findViewById<BottomNavigationView>(R.id.homeNavigationBottom).selectedItemId = 3
        var f: FragmentDriverLink? = null
        Host.await { f = home.supportFragmentManager.fragments.filterIsInstance<FragmentDriverLink>().firstOrNull(); f?.isResumed == true }
        Host.await { home.findViewById<View>(R.id.fragmentDriverLinkLoadingIndicator)?.visibility == View.GONE }
        return home to f!!
    }

    /** A camera frame (luminance plane) showing a QR code of [text]. */
    private fun frame(text: String): ImageProxy {
        // Size 240 × 240 matches the width, height, stride and crop rectangle declared below; the
        // four must agree.
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        // Row-major luminance bytes: index it maps to column it % 240 and row it / 240, so index
        // 241 is (1, 1). A set module becomes 0 (dark) and any other becomes -1, which is 0xFF,
        // full brightness.
        val bytes = ByteArray(240 * 240) { if (m[it % 240, it / 240]) 0 else -1 }
        // Row stride 240 with pixel stride 1 says each row is packed with no padding, matching the
        // array above.
        val plane = object : ImageProxy.PlaneProxy {
            override fun getRowStride() = 240
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
        }
        // A single plane carries only luminance. getImageInfo throws, so this frame serves only
        // code that reads planes, size or crop.
        return object : ImageProxy {
            override fun close() {}
            override fun getCropRect() = Rect(0, 0, 240, 240)
            override fun setCropRect(rect: Rect?) {}
            override fun getFormat() = 35
            override fun getHeight() = 240
            override fun getWidth() = 240
            override fun getPlanes() = arrayOf<ImageProxy.PlaneProxy>(plane)
            override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException()
            override fun getImage(): android.media.Image? = null
        }
    }

    /** The camera's part: hands a frame of [text] to the analyzer the fragment sets on its use case, on the executor it gave. */
    private fun scan(f: FragmentDriverLink, text: String) {
        // Reaches the fragment's ImageAnalysis use case through its non-public getter.
        val use = FragmentDriverLink::class.java.getDeclaredMethod("getImageAnalysis").apply { isAccessible = true }.invoke(f)
        // Reads CameraX private fields by name; if the library renames them, getDeclaredField
        // throws and every scan fails.
        fun field(n: String) = ImageAnalysis::class.java.getDeclaredField(n).apply { isAccessible = true }.get(use)
        (field("mSubscribedAnalyzerExecutor") as Executor).execute { (field("mSubscribedAnalyzer") as ImageAnalysis.Analyzer).analyze(frame(text)) }
    }

    /**
     * Readiness is judged by whether a click listener is attached, not by isEnabled.
     */
    private fun linkButtonEnabled(h: HomeActivity) = h.findViewById<View>(R.id.fragmentDriverLinkGenerateLink).hasOnClickListeners()

    @Test
    fun qrCodeLinksAndUnlinks() {
        val (home, f) = tab()
        // Code "1001" is expected to resolve to "Caminhão 01", whose id 1 the backend check below
        // confirms.
        scan(f, "1001")
        Host.await { linkButtonEnabled(home) }
        home.findViewById<View>(R.id.fragmentDriverLinkGenerateLink).performClick()
        val confirm = home.findViewById<TextView>(R.id.fragmentDriverLinkInfoConfirmLink)
        Host.await { "Caminhão 01" in home.findViewById<TextView>(R.id.fragmentDriverLinkInfoTracked).text && confirm.text.toString() == home.getString(R.string.vinculo_efetuado_com_sucesso) }
        // The link is checked on the server as well as on screen.
        assertTrue("\"veiculo_id\":1," in Ui.api(home, "motorista/vinculo_carro"))
        // The same info button that shows the link also removes it.
        home.findViewById<View>(R.id.fragmentDriverLinkInfoButton).performClick()
        Host.await { confirm.text.toString() == home.getString(R.string.desvinculo_efetuado_com_sucesso) }
        // After unlinking, the whole body must match exactly, not just contain a key.
        assertEquals("{\"data\":{\"vincular\":false}}", Ui.api(home, "motorista/vinculo_carro"))
    }

    @Test
    fun typedCodeLinksAndAnUnknownCodeIsRefused() {
        val (home, _) = tab()
        val code = home.findViewById<EditText>(R.id.fragmentDriverLinkInputCode)
        // An unknown code still enables the button; the refusal only comes after the tap.
        code.setText("999")
        Host.await { linkButtonEnabled(home) }
        home.findViewById<View>(R.id.fragmentDriverLinkGenerateLink).performClick()
        Ui.shows(home) { it == "QR Code não reconhecido" }
        // No wait is needed before this click, because the listener is already attached from the
        // first attempt.
        code.setText("1004")
        home.findViewById<View>(R.id.fragmentDriverLinkGenerateLink).performClick()
        Host.await { "Carro 01" in home.findViewById<TextView>(R.id.fragmentDriverLinkInfoTracked).text }
        assertTrue("\"veiculo_id\":4" in Ui.api(home, "motorista/vinculo_carro"))
        home.findViewById<View>(R.id.fragmentDriverLinkInfoButton).performClick()
        // Polled rather than asserted once, since the unlink request may not have reached the
        // backend yet.
        Host.await { "false" in Ui.api(home, "motorista/vinculo_carro") }
    }
}
