/*
 * Shows the stored contact's photo, name and number above a list of actions, where each action
 * opens an activity. Some actions appear only when the token's scopes allow them. Tapping the
 * photo opens a dialog. Its edit and remove actions turn on a shimmer and hand off to callbacks
 * the host sets through setOnEditImage and setOnRemoveImage. The shimmer stays until the host
 * calls hideLoadingImage or updateContactDetail. The action list is rebuilt on every resume.
 * Tapping User Area clears the guide-tour news flag and asks a host that implements
 * UpdateNewsIcons to refresh its badge.
 */
package com.garvatro.fmobile.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.facebook.shimmer.ShimmerFrameLayout
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAction
import com.garvatro.fmobile.databinding.FragmentMenuBinding
import com.garvatro.fmobile.model.ModelAction
import com.garvatro.fmobile.model.ModelContact
import com.garvatro.fmobile.storage.ContactStorage
import com.garvatro.fmobile.storage.GuideTourStorage
import com.garvatro.fmobile.storage.TokenStorage
import com.garvatro.fmobile.ui.activity.feedback.FeedbackActivity
import com.garvatro.fmobile.ui.activity.maintenance.MaintenanceListActivity
import com.garvatro.fmobile.ui.activity.pointreference.PointReferenceActivity
import com.garvatro.fmobile.ui.activity.settings.SettingsActivity
import com.garvatro.fmobile.ui.activity.userArea.UserAreaActivity
import com.garvatro.fmobile.ui.dialog.DialogImageView
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterActions
import com.squareup.picasso.Picasso

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentMenu : Fragment() {

    /**
     * Set in onCreateView; reading binding before then throws.
     */
    private var _binding: FragmentMenuBinding? = null

    private val binding get() = _binding!!

    private lateinit var imageViewContact: ImageView
    private lateinit var nameViewContact: TextView
    private lateinit var numberViewContact: TextView

    private lateinit var adapterAction: AdapterActions
    /**
     * The host activity, captured in onAttach only if it implements UpdateNewsIcons; otherwise it
     * stays null and badge refreshes are skipped.
     */
    private var updateNewsIcons: UpdateNewsIcons? = null

    /**
     * Set by the host and invoked with the new image's base64 after the shimmer starts; if it is
     * never set, editing only shows the shimmer.
     */
    private var onEditImageContact: ((base64: String) -> Unit)? = null
    private var onRemoveImageContact: (() -> Unit)? = null

    private var shimmerLayoutImageContact: ShimmerFrameLayout? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UpdateNewsIcons) {
            Log.i("MADS", "onAttach: reference navViewUpdater belongs at context")
            updateNewsIcons = context
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = FragmentMenu()
    }

    /**
     * The contact views are bound before they are filled, because populateDetailContact writes to
     * the lateinit fields that setupImageViewContact assigns.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMenuBinding.inflate(inflater, container, false)

        setupImageViewContact()
        populateDetailContact()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The list is rebuilt on each resume, so scope changes and a news flag cleared by a User
        // Area tap show up when the user returns from an activity.
        setupListAction()
    }

    private fun setupImageViewContact() {
        imageViewContact = binding.menuContactImage
        nameViewContact = binding.menuContactName
        numberViewContact = binding.menuContactNumberCellphone

        shimmerLayoutImageContact = binding.menuContactImageShimmer
        // The shimmer starts off; showLoadingImage turns it on while a photo change is pending.
        shimmerLayoutImageContact!!.hideShimmer()
    }

    /**
     * Does nothing when the fragment is detached or no contact is stored, leaving the views as
     * inflated. The number joins the dialling code and the cellphone, e.g. ddi 1 and cellphone
     * 5551234 give "+1 5551234".
     */
    private fun populateDetailContact() {
        context?.let { context ->
            val contact = ContactStorage(requireContext()).getContact()
            contact?.let { contact ->

                setupImageContact(contact)

                nameViewContact.text = contact.description
                numberViewContact.text = "+${contact.ddi} ${contact.cellphone}"
            }
        }
    }

    /**
     * A null photo shows the placeholder drawable, and a non-null one is loaded by Picasso. The
     * click handler passes the same placeholder to the dialog alongside the photo.
     */
    private fun setupImageContact(contact: ModelContact) {
        if (contact.photo != null) {
            Picasso.get().load(contact.photo).into(imageViewContact)
        } else {
            imageViewContact.setImageResource(R.drawable.ic_tracked_personal)
        }

        imageViewContact.setOnClickListener {
            openImageLarge(contact.photo, R.drawable.ic_tracked_personal, "", 0)
        }
    }

    /**
     * Routes the dialog's remove and edit actions to removePhoto and editPhoto; the first argument
     * of the edit callback is ignored.
     */
    private fun openImageLarge(image: String?, imageResources: Int, description: String, id: Int) {
        val dialog = DialogImageView.newInstance(
            image, imageResources, description, id, getString(R.string.fotoPerfil)
        )
        dialog.setOnClickRemovePhoto {
            removePhoto()
        }
        dialog.setOnClickEditImage { _, base64 ->
            editPhoto(base64)
        }
        dialog.show(parentFragmentManager, null)
    }

    private fun removePhoto() {
        showLoadingImage()
        onRemoveImageContact?.invoke()
    }

    private fun editPhoto(base64: String) {
        showLoadingImage()
        onEditImageContact?.invoke(base64)
    }

    private fun showLoadingImage() {
        Activity().runOnUiThread {
            shimmerLayoutImageContact!!.showShimmer(true)
        }
    }

    /**
     * Called by the host when a photo change finishes. It does nothing before
     * setupImageViewContact has run, because the shimmer reference is still null.
     */
    fun hideLoadingImage() {
        shimmerLayoutImageContact?.let {
            CoroutineScope(Dispatchers.Main).launch {
                shimmerLayoutImageContact!!.hideShimmer()
            }
        }
    }

    /**
     * Stores the host's handler; a later call replaces the earlier one.
     */
    fun setOnRemoveImage(callback: () -> Unit) {
        onRemoveImageContact = callback
    }

    fun setOnEditImage(callback: (base64: String) -> Unit) {
        onEditImageContact = callback
    }

    /**
     * Hides the shimmer, then re-reads the stored contact on the UI thread so the photo, name and
     * number match storage.
     */
    fun updateContactDetail() {
        hideLoadingImage()
        activity?.runOnUiThread {
            populateDetailContact()
        }
    }

    /**
     * Point reference, maintenance and feedback are added only when the token's scopes contain
     * their ids. Settings and user area are always added after them, in that order. Each call
     * creates a new adapter that replaces the previous one.
     */
    private fun setupListAction() {
        val listActions = mutableListOf<ModelAction>()

        val tokenScopes = TokenStorage(requireContext()).getStringScopes()

        if (tokenScopes.contains(10)) listActions.add(
            ModelAction(
                EnumAction.POINT_REFERENCE,
                R.drawable.ic_menu_point_reference,
                requireContext().getString(R.string.pontosReferencia)
            )
        )

        if (tokenScopes.contains(8)) listActions.add(
            ModelAction(
                EnumAction.MAINTENANCE,
                R.drawable.ic_menu_maintenance,
                requireContext().getString(R.string.manutencoesProgramada)
            )
        )

        if (tokenScopes.contains(22)) listActions.add(
            ModelAction(
                EnumAction.FEEDBACK,
                R.drawable.feedback,
                requireContext().getString(R.string.feedbackLeave)
            )
        )

        listActions.add(
            ModelAction(
                EnumAction.SETTINGS,
                R.drawable.ic_settings,
                requireContext().getString(R.string.configuracoes)
            )
        )

        GuideTourStorage(requireContext()).let {
            // The alert icon is used while GuideTourStorage reports news; updateNewsIcons clears
            // that flag when User Area is tapped.
            val iconResources = if (it.hasNews()) {
                R.drawable.ic_user_area_alert
            } else {
                R.drawable.ic_user_area
            }
            listActions.add(
                ModelAction(
                    EnumAction.USER_AREA,
                    iconResources,
                    requireContext().getString(R.string.user_area)
                )
            )
        }

        adapterAction = AdapterActions(requireContext(), listActions)
        adapterAction.setOnCLickListener {
            clickInAction(it)
        }
        binding.menuActionList.adapter = adapterAction
    }

    /**
     * The news flag is cleared before navigation. Enum values not listed here map to null and open
     * nothing.
     */
    private fun clickInAction(action: ModelAction) {
        updateNewsIcons(action)
        val openActivity: Class<*>? = when (action.action) {
            EnumAction.POINT_REFERENCE -> PointReferenceActivity::class.java
            EnumAction.MAINTENANCE -> MaintenanceListActivity::class.java
            EnumAction.SETTINGS -> SettingsActivity::class.java
            EnumAction.FEEDBACK -> FeedbackActivity::class.java
            EnumAction.USER_AREA -> UserAreaActivity::class.java
            else -> null
        }
        openActivity?.let {
            val intent = Intent(requireContext(), it)
            startActivity(intent)
        }
    }

    /**
     * Only a User Area tap has any effect: it turns news off so the next list rebuild shows the
     * plain icon, and it asks the host, if present, to update its badge.
     */
    private fun updateNewsIcons(action: ModelAction) {
        if (action.action == EnumAction.USER_AREA) {
            GuideTourStorage(requireContext()).also {
                it.enableNews(false)
            }
            updateNewsIcons?.let {
                it.updateBadgeView(5)
            }
        }
    }
}
