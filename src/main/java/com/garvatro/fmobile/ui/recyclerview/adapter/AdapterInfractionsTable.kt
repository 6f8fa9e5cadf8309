/*
 * Displays a three-level tree, drivers then their infractions then those infractions' positions,
 * as one flat RecyclerView list. The flat list is rebuilt from the isExpanded flags on every item
 * lookup and count, so each adapter position depends on the current flags. Tapping a driver or
 * infraction row flips its flag first and then notifies an insert or remove range. That range is
 * counted with the same rules the flattening uses, so the two stay in step. Position rows load an
 * image with Picasso, show a video button when a camera value is present, and pass that value to
 * the callback. The callback is given to holders when they are created, so setOnClickVideo must
 * come before rows are created.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ItemInfractionBinding
import com.garvatro.fmobile.databinding.ItemInfractionDriverBinding
import com.garvatro.fmobile.databinding.ItemInfractionPositionBinding
import com.garvatro.fmobile.model.ModelInfraction
import com.garvatro.fmobile.model.ModelInfractionDriver
import com.garvatro.fmobile.model.ModelInfractionPosition
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class AdapterInfractionsTable(
    private val context: Context,
    private val infractionDriverList: List<ModelInfractionDriver>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Video callback, passed into each position holder when it is created.
     */
    private var onClickVideo: ((String) -> Unit)? = null

    companion object {
        /**
         * View type constants, one for each of the three model classes found in the flat list.
         */
        private const val VIEW_TYPE_INFRACTION_DRIVER = 0
        private const val VIEW_TYPE_INFRACTION = 1
        private const val VIEW_TYPE_INFRACTION_POSITION = 2
    }

    fun setOnClickVideo(
        onClickVideo: (String) -> Unit
    ) {
        this.onClickVideo = onClickVideo
    }

    // Driver row; tapping it expands or collapses the driver's infractions
    inner class InfractionDriverViewHolder(
        private val binding : ItemInfractionDriverBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindView(driver: ModelInfractionDriver) {
            binding.itemInfractionDriverLabel.text = driver.driver
            binding.itemInfractionDriverCountValue.text = driver.totalInfractions.toString()
            binding.itemInfractionDriverPointsValue.text = driver.totalPenalties.toString()

            binding.root.setOnClickListener {
                // absoluteAdapterPosition is NO_POSITION while the holder is being removed or a
                // layout is pending, and in that case the tap is ignored.
                val position = absoluteAdapterPosition

                if (position != RecyclerView.NO_POSITION) {
                    if (driver.isExpanded) {
                        collapseDriver(position)
                    } else {
                        expandDriver(position)
                    }
                }
            }

            // The arrow points up, rotated 180 degrees, while expanded. The notifyItemChanged in
            // expand and collapse rebinds the row to update it.
            binding.itemInfractionDriverArrow.rotation = if (driver.isExpanded) 180f else 0f
        }

        /**
         * The flag is set before notifying, so the rebuilt flat list already holds the children
         * when RecyclerView asks for them. Each infraction adds one row, plus its items if it is
         * itself expanded. For example, infraction one expanded with 3 items and infraction two
         * collapsed gives 4 + 1 = 5 rows inserted after the driver.
         */
        private fun expandDriver(position: Int) {
            val driver = getItemAtPosition(position) as ModelInfractionDriver
            driver.isExpanded = true

            var insertedCount = 0
            driver.infractions.forEach { infraction ->
                insertedCount += if (infraction.isExpanded) {
                    1 + infraction.items.size
                } else {
                    1
                }
            }
            notifyItemRangeInserted(position + 1, insertedCount)
            notifyItemChanged(position)
        }

        /**
         * This mirrors expandDriver. The infraction flags are left untouched, so the count matches
         * the rows that were visible, and the same infractions reopen expanded next time.
         */
        private fun collapseDriver(position: Int) {
            val driver = getItemAtPosition(position) as ModelInfractionDriver
            var removedCount = 0
            driver.isExpanded = false
            driver.infractions.forEach { infraction ->
                removedCount += if (infraction.isExpanded) {
                    1 + infraction.items.size
                } else {
                    1
                }
            }
            notifyItemRangeRemoved(position + 1, removedCount)
            notifyItemChanged(position)
        }
    }

    // Infraction row; tapping it expands or collapses its positions
    inner class InfractionViewHolder(
        internal val binding : ItemInfractionBinding,
        private val context: Context,
    ) : RecyclerView.ViewHolder(binding.root) {


        /**
         * Picasso keeps only a weak reference to a Target. This field keeps the current one alive
         * and lets the next bind cancel it.
         */
        private var imageTarget: Target? = null

        fun bindView(infraction: ModelInfraction) {
            // Cancelling the previous request stops a late bitmap for the old item from landing in
            // this recycled row. Clearing the icon removes the old image at once.
            imageTarget?.let { Picasso.get().cancelRequest(it) }
            binding.itemInfractionIcon.setImageDrawable(null)
            showLoadingIcon()
            Picasso.get()
                .load(infraction.image)
                .into(object : Target {
                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                        showLoadingIcon()
                    }

                    override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
                        // If the load fails, a group icon from resources is shown instead.
                        binding.itemInfractionIcon.setImageResource(R.drawable.ic_various_infractions_group)
                        hideLoadingIcon()
                    }

                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                        binding.itemInfractionIcon.setImageBitmap(bitmap)
                        hideLoadingIcon()
                    }

                }.also { imageTarget = it })

            binding.itemInfractionDescription.text = infraction.description
            binding.itemInfractionPoints.text = infraction.totalInfractions.toString()

            binding.root.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    if (infraction.isExpanded) {
                        collapseInfraction(position)
                    } else {
                        expandInfraction(position)
                    }
                }
            }

            binding.itemInfractionArrow.rotation = if (infraction.isExpanded) 180f else 0f
        }

        /**
         * Once the flag is set, the flattening adds every item right after this row. For example,
         * an infraction at position 7 with 4 items inserts rows 8 to 11.
         */
        private fun expandInfraction(position: Int) {
            val infraction = getItemAtPosition(position) as ModelInfraction
            infraction.isExpanded = true
            val numberOfItems = infraction.items.size
            notifyItemRangeInserted(position + 1, numberOfItems)
            notifyItemChanged(position)
        }

        /**
         * Items are removed with the same count that expandInfraction inserted, because items.size
         * is read again from the same object.
         */
        private fun collapseInfraction(position: Int) {
            val infraction = getItemAtPosition(position) as ModelInfraction
            infraction.isExpanded = false
            val numberOfItems = infraction.items.size
            notifyItemRangeRemoved(position + 1, numberOfItems)
            notifyItemChanged(position)
        }

        internal fun showLoadingIcon() {
            Activity().runOnUiThread {
                binding.itemInfractionIconShimmer.showShimmer(true)
            }
        }

        fun hideLoadingIcon() {
            Activity().runOnUiThread {
                binding.itemInfractionIconShimmer.hideShimmer()
            }
        }
    }

    inner class InfractionPositionViewHolder(
        internal val binding : ItemInfractionPositionBinding,
        private val context: Context,
        private val onClickVideo: ((String) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the Target of the latest load for this row.
         */
        private var imageTarget: Target? = null

        fun bindView(position: ModelInfractionPosition) {
            showLoadingIcon()
            Picasso.get()
                .load(position.image)
                .into(object : Target {
                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                        showLoadingIcon()
                    }

                    override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
                        binding.itemInfractionPositionIcon.setImageResource(R.drawable.ic_various_infractions)
                        hideLoadingIcon()
                    }

                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                        binding.itemInfractionPositionIcon.setImageBitmap(bitmap)
                        hideLoadingIcon()
                    }
                }.also { imageTarget = it })

            // The speed is shown with a "Km/h" suffix, and the penalty as plain digits.
            binding.itemInfractionPositionSpeedValue.text = "${position.speed} Km/h"
            binding.itemInfractionPositionPointsValue.text = position.penalty.toString()
            binding.itemInfractionPositionAddressValue.text = position.address
            binding.itemInfractionPositionDateValue.text = position.date

            // The video button is visible only when videoCamera is non-null and not blank.
            if (!position.videoCamera.isNullOrBlank()) {
                binding.itemInfractionPositionVideo.visibility = View.VISIBLE
            } else {
                binding.itemInfractionPositionVideo.visibility = View.GONE
            }

            binding.itemInfractionPositionVideo.setOnClickListener {
                // A null videoCamera makes no call. A blank one cannot be tapped because the
                // button is hidden.
                position.videoCamera?.let { video ->
                    onClickVideo?.invoke(video)
                }
            }
        }

        internal fun showLoadingIcon() {
            Activity().runOnUiThread {
                binding.itemInfractionPositionIconShimmer.showShimmer(true)
            }
        }

        fun hideLoadingIcon() {
            Activity().runOnUiThread {
                binding.itemInfractionPositionIconShimmer.hideShimmer()
            }
        }
    }

    /**
     * The type comes from the class of the flat-list object at this position. Anything other than
     * the three model classes throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItemAtPosition(position)) {
            is ModelInfractionDriver -> VIEW_TYPE_INFRACTION_DRIVER
            is ModelInfraction -> VIEW_TYPE_INFRACTION
            is ModelInfractionPosition -> VIEW_TYPE_INFRACTION_POSITION
            else -> throw IllegalArgumentException("Unknown view type at position $position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Each view type inflates its own binding without attaching it, because RecyclerView
            // attaches the row itself.
            VIEW_TYPE_INFRACTION_DRIVER -> InfractionDriverViewHolder(
                ItemInfractionDriverBinding.inflate(
                    LayoutInflater.from(this.context),
                    parent,
                    false
                ),
                context
            )
            VIEW_TYPE_INFRACTION -> InfractionViewHolder(
                ItemInfractionBinding.inflate(
                    LayoutInflater.from(this.context),
                    parent,
                    false
                ),
                context
            )
            VIEW_TYPE_INFRACTION_POSITION -> InfractionPositionViewHolder(
                ItemInfractionPositionBinding.inflate(
                    LayoutInflater.from(this.context),
                    parent,
                    false
                ),
                context,
                onClickVideo
            )
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast matches the holder because the holder was created for the view type of this
        // same position. Other holder types are silently skipped.
        when (holder) {
            is InfractionDriverViewHolder -> {
                holder.bindView(getItemAtPosition(position) as ModelInfractionDriver)
            }
            is InfractionViewHolder -> {
                holder.bindView(getItemAtPosition(position) as ModelInfraction)
            }
            is InfractionPositionViewHolder -> {
                holder.bindView(getItemAtPosition(position) as ModelInfractionPosition)
            }
        }
    }

    /**
     * The whole flat list is rebuilt on every call, so the cost grows with the number of visible
     * rows.
     */
    override fun getItemCount(): Int = getFlattenedItemList().size

    /**
     * Order is each driver, then, only if it is expanded, each of its infractions, each followed
     * by its items if that infraction is expanded. For example, driver A expanded with I1 expanded
     * (2 items) and I2 collapsed, then driver B collapsed, gives [A, I1, p1, p2, I2, B], a count
     * of 6.
     */
    private fun getFlattenedItemList(): List<Any> {
        val result = mutableListOf<Any>()
        for (driver in infractionDriverList) {
            result.add(driver)
            if (driver.isExpanded) {
                for (infraction in driver.infractions) {
                    result.add(infraction)
                    if (infraction.isExpanded) {
                        result.addAll(infraction.items)
                    }
                }
            }
        }
        return result
    }

    private fun getItemAtPosition(position: Int): Any {
        // A position outside the rebuilt list throws IndexOutOfBoundsException.
        return getFlattenedItemList()[position]
    }
}
