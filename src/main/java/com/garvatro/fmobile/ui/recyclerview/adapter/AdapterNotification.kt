/*
 * Lists notifications and supports a selection mode driven by the caller-owned
 * notificationsClicked list. While that list is empty, a tap calls the click callback and each row
 * shows its type icon and color. Once the list holds any item, taps go to the long-click callback
 * and each row shows a selected or unselected marker matched by id. Holders keep the list and
 * callbacks given at creation, so callbacks must be set before rows are created, and selection
 * changes appear only after the adapter is told to rebind.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ItemNotificationsBinding
import com.garvatro.fmobile.extension.colorBackgroundIconNotification
import com.garvatro.fmobile.extension.formatTimestampForNotification
import com.garvatro.fmobile.extension.iconNotification
import com.garvatro.fmobile.extension.titleNotification
import com.garvatro.fmobile.model.ModelNotification

class AdapterNotification(
    private val context: Context,
    private val notifications: MutableList<ModelNotification>,
    private val notificationsClicked: MutableList<ModelNotification>
) : RecyclerView.Adapter<AdapterNotification.ViewHolder>() {

    private var mOnClick: ((modelNotification: ModelNotification) -> Unit)? = null
    private var mOnLongClick: ((modelNotification: ModelNotification) -> Unit)? = null

    fun setOnCLickListener(onClick: (modelNotification: ModelNotification) -> Unit) {
        this.mOnClick = onClick
    }

    fun setOnLongClickListener(onLongClick: (modelNotification: ModelNotification) -> Unit) {
        this.mOnLongClick = onLongClick
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemNotificationsBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolder(itemBinding, context, notificationsClicked, mOnLongClick, mOnClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(notifications[position])
    }

    /**
     * Returns the final item, or null when the list is empty; a list of three returns the item at
     * index 2.
     */
    fun getItemLastPosition(): ModelNotification? {
        if (notifications.size > 0) {
            return notifications[notifications.size - 1]
        }
        return null
    }

    /**
     * Empties the held list itself, which is the caller's list object, and then rebinds every row.
     */
    fun clear() {
        notifications.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends to the held list without notifying, so the caller must notify the adapter afterwards
     * for the new rows to be shown.
     */
    fun addAll(notifications: List<ModelNotification>) {
        this.notifications.addAll(notifications)
    }

    class ViewHolder(
        binding: ItemNotificationsBinding,
        private val context: Context,
        private val notificationsClicked: MutableList<ModelNotification>,
        private val onLongClick: ((modelNotification: ModelNotification) -> Unit)?,
        private val onClick: ((modelNotification: ModelNotification) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        private val title = binding.itemNotificationTitle
        private val description = binding.itemNotificationDescription
        private val timeNotification = binding.itemNotificationPastTime
        private val layoutIcNotification = binding.itemNotificationLayoutIconType
        private val icNotification = binding.itemNotificationIconType

        fun bindView(notification: ModelNotification) {
            // In selection mode a tap is handled by the same callback as a long press.
            itemView.setOnClickListener {
                if (notificationsClicked.size == 0) {
                    onClick?.let { it(notification) }
                } else {
                    onLongClick?.let { it(notification) }
                }
            }

            // Returning true consumes the long press, so no click is delivered for the same
            // gesture.
            itemView.setOnLongClickListener {
                onLongClick?.let { it(notification) }
                return@setOnLongClickListener true
            }

            description.text = notification.description

            title.text = notification.titleNotification(context)

            timeNotification.text =
                notification.alertTimestamp.formatTimestampForNotification(context)

            // Icon and background are set in both branches so a recycled holder does not keep the
            // previous row's look.
            if (notificationsClicked.size == 0) {
                layoutIcNotification.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        notification.colorBackgroundIconNotification()
                    )
                )
                icNotification.setImageResource(notification.iconNotification())
            } else {
                // Selection is matched by id rather than by object identity, so a different object
                // with the same id still shows as selected.
                val verify = notificationsClicked.find { it.id == notification.id }
                if (verify != null) {
                    icNotification.setImageResource(R.drawable.ic_selected)
                } else {
                    icNotification.setImageResource(R.drawable.ic_unselected)
                }

                layoutIcNotification.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorTextLight
                    )
                )
            }
        }
    }
}
