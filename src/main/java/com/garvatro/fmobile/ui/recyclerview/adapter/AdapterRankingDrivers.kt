/*
 * Shows drivers in a RecyclerView, one ranking row each with the name, infraction count and
 * penalty total. onCreateViewHolder inflates a row, and DriversRankingViewHolder.bind fills it.
 * Bind also picks a position badge from the entry's index, so the order of the list passed in is
 * taken as the ranking order.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ItemInfractionRankingBinding
import com.garvatro.fmobile.model.ModelInfractionRankingDriver

class AdapterRankingDrivers(val context: Context,
                            private val driversRanking: List<ModelInfractionRankingDriver>) : RecyclerView.Adapter<AdapterRankingDrivers.DriversRankingViewHolder>() {


    class DriversRankingViewHolder(private val context: Context, val binding: ItemInfractionRankingBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Index 0, 1 and 2 get the first, second and third badges, and any other index, for
         * example 5, gets the generic badge. Every branch sets an image, so a recycled row never
         * keeps the badge of the row it showed before.
         */
        fun bind(driver: ModelInfractionRankingDriver, indice: Int) {

            binding.itemInfractionRankingLabel.text = driver.name
            binding.itemInfractionRankingCountValue.text = "${driver.infractionsTotal}"
            binding.itemInfractionRankingPointsValue.text = "${driver.penaltiesTotal}"

            when (indice) {
                0 -> binding.itemInfractionRankingPosition.setImageResource(R.drawable.ic_first_in_the_ranking)
                1 -> binding.itemInfractionRankingPosition.setImageResource(R.drawable.ic_second_in_the_ranking)
                2 -> binding.itemInfractionRankingPosition.setImageResource(R.drawable.ic_third_in_the_ranking)
                else -> binding.itemInfractionRankingPosition.setImageResource(R.drawable.ic_others_in_the_ranking)
            }

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriversRankingViewHolder {
        // attachToParent is false because RecyclerView attaches rows itself; the parent is still
        // passed so the row root's layout params are resolved against it.
        val binding = ItemInfractionRankingBinding.inflate(LayoutInflater.from(context), parent, false)
        return DriversRankingViewHolder(context, binding)
    }

    override fun getItemCount(): Int {
        return driversRanking.size
    }

    override fun onBindViewHolder(holder: DriversRankingViewHolder, position: Int) {
        // The rank comes from indexOf, not from position. indexOf compares with equals, so an
        // entry equal to an earlier one gets that earlier index and its badge.
        driversRanking[position].also { driver ->
            holder.bind(driver, driversRanking.indexOf(driver))
        }
    }


}
