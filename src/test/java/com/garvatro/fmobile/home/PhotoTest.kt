/*
 * Exercises the photo dialog for a vehicle's picture and the contact's picture, with native
 * graphics so bitmaps are really encoded and drawn. A tapped view opens the dialog. pick then
 * answers the camera permission request, taps camera or gallery, and returns an 8×8 PNG served by
 * the shadow content resolver. Each test then polls the test API until an image path appears, and
 * where it removes the photo, until that field is gone. loader registers the image loader's
 * provider before every test.
 */
package com.garvatro.fmobile.home

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.home.MapTest.Companion.nav
import com.garvatro.fmobile.manage.Ui
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.garvatro.fmobile.ui.dialog.DialogImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.squareup.picasso.PicassoProvider
import androidx.core.view.children
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream

/** Photos changed through DialogImageView: a vehicle's from its sheet and the contact's from the menu tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoTest {
    /** The system starts the image loader's provider, declared in the manifest, with the app. */
    @Before
    fun loader() { Robolectric.setupContentProvider(PicassoProvider::class.java, "com.garvatro.fmobile.com.squareup.picasso") }

    /**
     * Takes the last resumed DialogImageView, so a dialog opened again after an earlier one yields
     * the newest view.
     */
    private fun photoDialog(home: HomeActivity): View {
        Host.await { home.supportFragmentManager.fragments.any { it is DialogImageView && it.isResumed } }
        return home.supportFragmentManager.fragments.last { it is DialogImageView }.requireView()
    }

    /** Taps one of the dialog's entries as a user can: shown, with a size and its word. */
    private fun tap(home: HomeActivity, id: Int) {
        val entry = photoDialog(home).findViewById<ViewGroup>(id)
        // A zero width or height means the entry is not laid out yet, and a user could not tap it
        // then.
        Host.await { entry.isShown && entry.width > 0 && entry.height > 0 }
        assertTrue(entry.children.any { it is TextView && it.text.isNotBlank() })
        entry.performClick()
    }

    /** Waits until [image] shows a photo, as it does once the app has handled the stand-in's answer; a tap before that opens the old one. */
    private fun showsPhoto(image: ImageView) = Host.await { image.drawable is BitmapDrawable }

    /** The user grants the dialog's permissions and takes a photo ([camera]) or picks one in the gallery; either hands back its content. */
    private fun pick(home: HomeActivity, camera: Boolean) {
        // Opening the dialog requests permissions including CAMERA, so the test waits for that
        // request before answering it.
        Host.await { shadowOf(home).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.CAMERA) == true }
        val r = shadowOf(home).lastRequestedPermission
        // Grants every requested permission, then reports the result; the zero-filled IntArray
        // means all granted, since PERMISSION_GRANTED is 0.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*r.requestedPermissions)
        home.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, IntArray(r.requestedPermissions.size))
        tap(home, if (camera) R.id.dialogImageViewButtonCamera else R.id.dialogImageViewButtonGallery)
        val request = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(if (camera) MediaStore.ACTION_IMAGE_CAPTURE else Intent.ACTION_GET_CONTENT, request.action)
        // For the camera, the app's own EXTRA_OUTPUT URI is used and the result has no data
        // intent. For the gallery, a new media row is inserted and its URI returned as the data.
        val uri = if (camera) request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!! else home.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())!!
        // An 8×8 ARGB bitmap compressed to PNG gives real image bytes to decode.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // Each open of the URI gets a fresh stream over the same bytes.
        shadowOf(home.contentResolver).registerInputStreamSupplier(uri) { png.inputStream() }
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, if (camera) null else Intent().setData(uri))
    }

    @Test
    fun vehiclePhotoIsTakenAndRemovedFromItsSheet() {
        val home = Host.login()
        MapTest.openFromList(home, 4)
        home.findViewById<View>(R.id.fragmentMapLayoutImage).performClick()
        pick(home, camera = true)
        // Vehicle 4's detail JSON must gain an image path beginning "/foto/rastreado4-".
        Host.await { "/foto/rastreado4-" in Ui.api(home, "rastreados/detalhe?id=4") }
        showsPhoto(home.findViewById(R.id.fragmentMapImage))
        home.findViewById<View>(R.id.fragmentMapLayoutImage).performClick()
        tap(home, R.id.dialogImageViewButtonRemovePhoto)
        // Removal shows as the imagem key missing from the detail JSON.
        Host.await { "\"imagem\"" !in Ui.api(home, "rastreados/detalhe?id=4") }
    }

    @Test
    fun vehiclePhotoIsPickedFromTheListImage() {
        val home = Host.login()
        // A list row's image opens the same dialog without going through the sheet.
        MapTest.rowOf(home.findViewById(R.id.fragmentTrackedRecyclerView), "Moto 01").findViewById<View>(R.id.itemTrackedCardImage).performClick()
        pick(home, camera = false)
        Host.await { "/foto/rastreado6-" in Ui.api(home, "rastreados/detalhe?id=6") }
    }

    @Test
    fun contactCardPhotoIsChangedAndRemoved() {
        val home = Host.login()
        nav(home).selectedItemId = 5
        Host.await { home.findViewById<TextView>(R.id.menuContactName)?.text == "Ana Souza" }
        assertEquals("+55 11987654321", home.findViewById<TextView>(R.id.menuContactNumberCellphone).text.toString())
        home.findViewById<View>(R.id.menuContactImage).performClick()
        pick(home, camera = false)
        Host.await { "/foto/contato1-" in Ui.api(home, "contato") }
        showsPhoto(home.findViewById(R.id.menuContactImage))
        home.findViewById<View>(R.id.menuContactImage).performClick()
        tap(home, R.id.dialogImageViewButtonRemovePhoto)
        // Removal shows as the fotoPerfil key missing from the contact JSON.
        Host.await { "fotoPerfil" !in Ui.api(home, "contato") }
    }
}
