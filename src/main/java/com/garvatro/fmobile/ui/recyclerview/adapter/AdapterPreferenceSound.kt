/*
 * Lists sound preferences, and each row shows a title and sound text and reports clicks with its
 * ModelPreferenceSound. The adapter gives each holder the callback value it has when that holder
 * is created. setOnCLickListener must therefore run before the RecyclerView creates holders for
 * the listener to reach them. Holders built while the callback is null set no click listener.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garvatro.fmobile.databinding.ItemPreferenceSoundBinding
import com.garvatro.fmobile.model.ModelPreferenceSound

class AdapterPreferenceSound(
    private val context: Context,
    private val preferencesSound: List<ModelPreferenceSound>,
): RecyclerView.Adapter<AdapterPreferenceSound.ViewHolder>() {
    private var callback: ((ModelPreferenceSound) -> Unit)? = null

    fun setOnCLickListener(callback: (ModelPreferenceSound) -> Unit){
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = ItemPreferenceSoundBinding.inflate(
                LayoutInflater.from(context), parent, false
            ), callback = callback
        )
    }

    override fun getItemCount() = preferencesSound.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(preferencesSound[position])
    }

    class ViewHolder(
        binding: ItemPreferenceSoundBinding,
        private val callback: ((ModelPreferenceSound) -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root){
        private val title = binding.preferenceSoundTitle
        private val soundDescription = binding.preferenceSoundDescription

        fun bindView(preferenceSound: ModelPreferenceSound){
            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows.
            callback?.let { action -> itemView.setOnClickListener { action(preferenceSound) } }
            title.text = preferenceSound.title
            soundDescription.text = preferenceSound.sound
        }
    }
}
