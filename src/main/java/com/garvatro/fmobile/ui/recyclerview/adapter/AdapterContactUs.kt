/*
 * Shows contact channels in a RecyclerView, one row per ModelContactUs. onCreateViewHolder
 * inflates a row and gives the holder the context and both click lambdas. onBindViewHolder passes
 * the item at the position to bind, which picks the card color and icon from idType, fills title
 * and subtitle, and wires the clicks. The lambdas are copied into each holder when it is created,
 * so onClickItem and onClickLink must be assigned before the RecyclerView first creates rows;
 * later assignments never reach existing holders.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ItemContactUsBinding
import com.garvatro.fmobile.model.ModelContactUs

class AdapterContactUs(
    val context: Context,
    private val listContactUs: List<ModelContactUs>
) : RecyclerView.Adapter<AdapterContactUs.AdapterContactUsViewHolder>() {


    /**
     * Called with the row's item when the whole row is tapped; while null, row taps do nothing.
     */
    var onClickItem: ((itemContactUs: ModelContactUs) -> Unit)? = null
    /**
     * Called with the row's item when the trailing icon button is tapped; that button shows only
     * for items with non-blank extraInformation.
     */
    var onClickLink: ((phone: ModelContactUs) -> Unit)? = null



    /**
     * Keeps the click lambdas fixed at creation and rebinds its views to whichever item the
     * adapter hands it.
     */
    class AdapterContactUsViewHolder(
        binding: ItemContactUsBinding,
        val context: Context,
        private val onClickLink: ((phone: ModelContactUs) -> Unit)?,
        private val onClickItem: ((itemContactUs: ModelContactUs) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        private val layoutParent = binding.contactUsParent
        private val backgroundIcon = binding.itemContactUsBackgroundIcon
        private val icon = binding.itemContactUsIcon
        private val title = binding.itemContactUsTitle
        private val subtitle = binding.itemContactUsSubtitle
        private val iconButton = binding.contactUsIconButton

        fun bind(modelContactUs: ModelContactUs) {


            // idType 1 to 5 each select a card color and icon, and 3, 4 and 5 share one background
            // color, differing only in icon. Any other value changes neither, so a recycled row
            // keeps the color and icon of the item it showed before.
            when (modelContactUs.idType) {
                (1) -> {
                    backgroundIcon.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorBackgroundContactUsCentral
                        )
                    )
                    icon.setImageResource(R.drawable.ic_contact_us_central)
                }
                (2) -> {
                    backgroundIcon.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorBackgroundContactUsEmail
                        )
                    )
                    icon.setImageResource(R.drawable.ic_contact_us_email)
                }
                (3) -> {
                    backgroundIcon.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorBackgroundContactUsSupportCommercialFinancial
                        )
                    )
                    icon.setImageResource(R.drawable.ic_contact_us_support)
                }

                (4) -> {
                    backgroundIcon.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorBackgroundContactUsSupportCommercialFinancial
                        )
                    )
                    icon.setImageResource(R.drawable.ic_contact_us_financial)
                }

                (5) -> {
                    backgroundIcon.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorBackgroundContactUsSupportCommercialFinancial
                        )
                    )
                    icon.setImageResource(R.drawable.ic_contact_us_commercial)
                }
            }

            // Set again on every bind so a recycled row reports its current item, not the one it
            // held earlier.
            layoutParent.setOnClickListener {
                onClickItem?.invoke(modelContactUs)
            }

            title.text = modelContactUs.name
            subtitle.text = modelContactUs.description

            // An empty or whitespace-only extraInformation hides the button with GONE, so it takes
            // no space in the row.
            if (modelContactUs.extraInformation.isNotBlank()) {
                iconButton.visibility = View.VISIBLE
                iconButton.setOnClickListener {
                    onClickLink?.invoke(modelContactUs)
                }
            } else {
                iconButton.visibility = View.GONE
            }

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterContactUsViewHolder {
        val binding = ItemContactUsBinding.inflate(LayoutInflater.from(context), parent, false)
        // The holder gets the lambda values as they are at this moment, not a live link to the
        // adapter's fields.
        return AdapterContactUsViewHolder(binding, context, onClickLink, onClickItem)
    }

    override fun getItemCount(): Int = listContactUs.size

    override fun onBindViewHolder(holder: AdapterContactUsViewHolder, position: Int) {
        holder.bind(listContactUs[position])
    }
}
