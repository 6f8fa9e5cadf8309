package com.garvatro.fmobile.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.home.MapTest.Companion.nav
import com.garvatro.fmobile.manage.Ui
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.garvatro.fmobile.ui.dialog.DialogImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Photos changed through DialogImageView: a vehicle's from its sheet and the contact's from the menu tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoTest {
    private fun photoDialog(home: HomeActivity): View {
        Host.await { home.supportFragmentManager.fragments.any { it is DialogImageView && it.isResumed } }
        return home.supportFragmentManager.fragments.last { it is DialogImageView }.requireView()
    }

    /** The user grants the dialog's permissions and picks an image from the gallery. */
    private fun pickFromGallery(home: HomeActivity) {
        val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*perms)
        Host.await { shadowOf(home).lastRequestedPermission != null }
        home.onRequestPermissionsResult(shadowOf(home).lastRequestedPermission.requestCode, perms, intArrayOf(0, 0))
        photoDialog(home).findViewById<View>(R.id.dialogImageViewButtonGallery).performClick()
        val file = File(home.cacheDir, "photo.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun vehiclePhotoIsChangedAndRemovedFromItsSheet() {
        val home = Host.login()
        Ui.row(home.findViewById(R.id.fragmentTrackedRecyclerView), "Carro 01").findViewById<View>(R.id.line_item_view).performClick()
        Host.await { home.findViewById<TextView>(R.id.fragmentMapDescription).text.contains("Carro 01") }
        home.findViewById<View>(R.id.fragmentMapLayoutImage).performClick()
        pickFromGallery(home)
        Host.await { "/foto/rastreado4-" in Ui.api(home, "rastreados/detalhe?id=4") }
        home.findViewById<View>(R.id.fragmentMapLayoutImage).performClick()
        photoDialog(home).findViewById<View>(R.id.dialogImageViewButtonRemovePhoto).performClick()
        Host.await { "\"imagem\"" !in Ui.api(home, "rastreados/detalhe?id=4") }
    }

    @Test
    fun contactCardPhotoIsChangedAndRemoved() {
        val home = Host.login()
        nav(home).selectedItemId = 5
        val name = home.findViewById<TextView>(R.id.menuContactName)
        Host.await { name.isShown && name.text == "Ana Souza" }
        assertEquals("+55 11987654321", home.findViewById<TextView>(R.id.menuContactNumberCellphone).text.toString())
        home.findViewById<View>(R.id.menuContactImage).performClick()
        pickFromGallery(home)
        Host.await { "/foto/contato1-" in Ui.api(home, "contato") }
        home.findViewById<View>(R.id.menuContactImage).performClick()
        photoDialog(home).findViewById<View>(R.id.dialogImageViewButtonRemovePhoto).performClick()
        Host.await { "fotoPerfil" !in Ui.api(home, "contato") }
    }
}
