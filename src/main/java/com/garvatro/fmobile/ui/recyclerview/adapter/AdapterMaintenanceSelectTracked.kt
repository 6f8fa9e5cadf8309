package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ItemSelectTrackedBinding
import com.garvatro.fmobile.extension.getDescription
import com.garvatro.fmobile.extension.getImageDrawableType
import com.garvatro.fmobile.extension.removeAccents
import com.garvatro.fmobile.model.ModelTracked
import com.squareup.picasso.Picasso

class AdapterMaintenanceSelectTracked(
    private val context: Context,
    private val listTrack: List<ModelTracked>
) : RecyclerView.Adapter<AdapterMaintenanceSelectTracked.AdapterMaintenanceSelectViewHolder>() {
    /**
     * The adapter starts with the full list. filters only swaps in a new list and never modifies
     * listTrack.
     */
    private var selectTrackList: List<ModelTracked> = listTrack

    private var textForFilter = ""

    private var sizeFiltered: ((size: Int) -> Unit)? = null

    private var onClickItem: ((tracked: ModelTracked) -> Unit)? = null

    private var haveMoreThanOneClient = false

    /**
     * Define o ouvinte de clique para um item na lista de rastreamento.
     *
     * @param onclick Função a ser chamada quando um item é clicado.
     */
    fun setOnItemClickListener(onclick: (tracked: ModelTracked) -> Unit) {
        onClickItem = onclick
    }

    /**
     * Filtra a lista de rastreamento com base no texto fornecido.
     *
     * @param text O texto para filtrar a lista de rastreamento.
     */
    fun filters(text: String) {
        textForFilter = text

        val listFilterTracked = mutableListOf<ModelTracked>()
        listTrack.forEach {
            // An item matches when the text, with accents stripped and case ignored, is a
            // substring of description, descriptionClient or board. Empty text matches every item.
            if (it.description.removeAccents().contains(text.removeAccents(), ignoreCase = true)
                ||
                it.descriptionClient.removeAccents().contains(text.removeAccents(), ignoreCase = true)
                ||
                it.board.removeAccents().contains(text.removeAccents(), ignoreCase = true)
            ) {
                listFilterTracked.add(it)
            }
        }
        this.selectTrackList = listFilterTracked
        sizeFiltered?.invoke(listFilterTracked.size)
        // The flag is recomputed before notifyDataSetChanged, so every rebound row sees the
        // filtered list's client count.
        verifyExistsMoreClients()
        notifyDataSetChanged()
    }

    /**
     * Verifica se existem mais de um cliente na lista após a filtragem.
     */
    fun verifyExistsMoreClients() {
        if (selectTrackList.size > 0) {
            val tracked = selectTrackList[0]
            haveMoreThanOneClient = false

            selectTrackList.forEach {
                if (it.idClient != tracked.idClient) {
                    haveMoreThanOneClient = true
                }
            }
        } else {
            haveMoreThanOneClient = false
        }
    }

    /**
     * Retorna o número de itens na lista de rastreamento após a filtragem.
     *
     * @return O número de itens na lista de rastreamento.
     */
    override fun getItemCount(): Int {
        return selectTrackList.size
    }

    /**
     * Cria um novo ViewHolder para um item na lista de rastreamento.
     *
     * @param parent O ViewGroup pai onde a View será inflada.
     * @param viewType O tipo de View a ser inflada.
     * @return Um novo ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterMaintenanceSelectTracked.AdapterMaintenanceSelectViewHolder {
        val binding = ItemSelectTrackedBinding.inflate(LayoutInflater.from(context), parent, false)

        // The callback is captured at creation, so setOnItemClickListener must be called before
        // rows are created.
        return AdapterMaintenanceSelectViewHolder(binding, onClickItem)
    }

    /**
     * Preenche o ViewHolder com dados para um item na lista de rastreamento.
     *
     * @param holder O ViewHolder a ser preenchido.
     * @param position A posição do item na lista de rastreamento.
     */
    override fun onBindViewHolder(holder: AdapterMaintenanceSelectTracked.AdapterMaintenanceSelectViewHolder, position: Int) {
        val firstItem = position <= 0
        val differentClient = !firstItem && selectTrackList[position].idClient != selectTrackList[position - 1].idClient
        // A header shows on row 0 and at each idClient change, only when more than one client is
        // present. Rows are assumed to be grouped by client.
        val displaySection = (firstItem || differentClient) && haveMoreThanOneClient

        holder.bindView(selectTrackList[position], displaySection)
    }

    inner class AdapterMaintenanceSelectViewHolder(binding: ItemSelectTrackedBinding, private val callback: ((tracked: ModelTracked) -> Unit)?) :
        RecyclerView.ViewHolder(binding.root) {
        private val trackedImage = binding.itemSelectImage
        private val trackedDescription = binding.itemSelectDescription
        private val trackedClient = binding.itemSelectClient

        /**
         * Preenche o ViewHolder com dados para um item na lista de rastreamento.
         *
         * @param tracked O ModelTracked associado ao item na lista de rastreamento.
         */
        fun bindView(tracked: ModelTracked, dispalaySection: Boolean) {
            // GONE removes the client header's space on rows that do not start a client group.
            trackedClient.visibility = if (dispalaySection) View.VISIBLE else View.GONE
            trackedClient.text = tracked.descriptionClient

            trackedDescription.text = tracked.getDescription(context)

            // A remote image is scaled and center-cropped to 60x60, with the default tracked icon
            // shown while it loads. With no image URL, the icon for the tracked type is used
            // instead.
            if (tracked.image != null) {
                Picasso.get()
                    .load(tracked.image)
                    .placeholder(R.drawable.ic_tracked_default)
                    .resize(60, 60)
                    .centerCrop()
                    .into(trackedImage)
            } else{
                trackedImage.setImageResource(tracked.getImageDrawableType())
            }

            callback?.apply {
                itemView.setOnClickListener {
                    this.invoke(tracked)
                }
            }
        }
    }
}
