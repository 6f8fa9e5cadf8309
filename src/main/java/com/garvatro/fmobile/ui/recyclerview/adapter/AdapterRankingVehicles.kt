/*
 * Shows vehicles in a RecyclerView, one ranking row each with a car icon, a description, the
 * infraction count and the penalty total. onCreateViewHolder inflates the same row layout as the
 * driver ranking, and VehiclesRankingViewHolder.bind fills it. The badge depends on where the
 * entry sits in the given list, so that list's order is the ranking order.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ItemInfractionRankingBinding
import com.garvatro.fmobile.extension.getDescription
import com.garvatro.fmobile.model.ModelInfractionRankingVehicle

class AdapterRankingVehicles(val context: Context,
                             private val vehiclesRanking: List<ModelInfractionRankingVehicle>) : RecyclerView.Adapter<AdapterRankingVehicles.VehiclesRankingViewHolder>() {


    class VehiclesRankingViewHolder(private val context: Context, val binding: ItemInfractionRankingBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every row gets the tracked-car icon. The label comes from getDescription with the
         * holder's context, which is why the holder keeps a context. Indexes 0 to 2 pick the top
         * three badges; index 3 or higher, for example 3, falls to the generic badge.
         */
        fun bind(vehicle: ModelInfractionRankingVehicle, indice: Int) {

            binding.itemInfractionRankingIcon.setImageResource(R.drawable.ic_tracked_car)
            binding.itemInfractionRankingLabel.text = vehicle.getDescription(context)
            binding.itemInfractionRankingCountValue.text = "${vehicle.infractionsTotal}"
            binding.itemInfractionRankingPointsValue.text = "${vehicle.penaltiesTotal}"

            when (indice) {
                0 -> binding.itemInfractionRankingPosition.setImageResource(R.drawable.ic_first_in_the_ranking)
                1 -> binding.itemInfractionRankingPosition.setImageResource(R.drawable.ic_second_in_the_ranking)
                2 -> binding.itemInfractionRankingPosition.setImageResource(R.drawable.ic_third_in_the_ranking)
                else -> binding.itemInfractionRankingPosition.setImageResource(R.drawable.ic_others_in_the_ranking)
            }

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehiclesRankingViewHolder {
        // The row is inflated without attaching it, since RecyclerView adds it to the parent when
        // it is laid out.
        val binding = ItemInfractionRankingBinding.inflate(LayoutInflater.from(context), parent, false)
        return VehiclesRankingViewHolder(context, binding)
    }

    override fun getItemCount(): Int {
        return vehiclesRanking.size
    }

    override fun onBindViewHolder(holder: VehiclesRankingViewHolder, position: Int) {
        // The badge index comes from indexOf, not position. Because indexOf uses equals, a vehicle
        // equal to an earlier entry shows that earlier entry's rank.
        vehiclesRanking[position].also { vehicle ->
            holder.bind(vehicle, vehiclesRanking.indexOf(vehicle))
        }
    }


}
