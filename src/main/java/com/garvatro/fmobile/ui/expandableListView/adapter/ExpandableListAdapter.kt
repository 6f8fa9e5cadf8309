/*
 * Backs the single-group expandable tools menu and draws each child as a tinted icon. The screen
 * reports group expansion through toggleExpandedChild and child panels through setChildExpanded.
 * Both calls refresh the list, and getChildView then works out each highlight again from
 * selectedChild and the map preferences read from MapStorage.
 */
package com.garvatro.fmobile.ui.expandableListView.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.core.content.ContextCompat
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.FragmentGeneralMapBinding
import com.garvatro.fmobile.databinding.ListGroupBinding
import com.garvatro.fmobile.databinding.ListItemBinding
import com.garvatro.fmobile.model.ChildButtonInfo
import com.garvatro.fmobile.storage.MapStorage

/**
 * The map tools menu: one group whose children are, in order, map layers, plate/description,
 * speed/ignition, centre map, last positions and my location. Children 0-2 fill the flex buttons
 * with their names; the highlighted child is the one whose buttons are open, and 4 and 5 are
 * highlighted while their setting is on.
 */
internal class ExpandableListAdapter(private val context: Context) : BaseExpandableListAdapter() {

    /**
     * Indexed by child position, so its order must match childIcons and the positions used in
     * getChildView and setChildExpanded; only entry 0 carries icons of its own.
     */
    val childData = listOf(
        ChildButtonInfo(listOf(context.getString(R.string.padrao), context.getString(R.string.satelite), context.getString(R.string.transito)), listOf(R.drawable.ic_map_layer_default, R.drawable.ic_cluster_tracked_layer_satellite, R.drawable.ic_track_route)),
        ChildButtonInfo(listOf(context.getString(R.string.placaFiltro), context.getString(R.string.descricao)), listOf()),
        ChildButtonInfo(listOf(context.getString(R.string.velocidade), context.getString(R.string.ignicao)), listOf()),
        ChildButtonInfo(listOf(), listOf()),
        ChildButtonInfo(listOf(), listOf()),
        ChildButtonInfo(listOf(), listOf())
    )
    private val childIcons = listOf(R.drawable.ic_map_layer_default, R.drawable.ic_track_info, R.drawable.ic_track, R.drawable.ic_track_cluster, R.drawable.ic_track_route, R.drawable.ic_tab_map)

    var isExpandedGroup = false
        private set
    /**
     * -1 means no child is highlighted by selection.
     */
    private var selectedChild = -1

    fun getChildButtonInfo(childPosition: Int): ChildButtonInfo = childData[childPosition]

    fun toggleExpandedChild(expanded: Boolean) {
        isExpandedGroup = expanded
        // Collapsing the group also drops the selection highlight.
        if (!expanded) selectedChild = -1
        notifyDataSetChanged()
    }

    /**
     * Called after a child's panel was toggled; a position past the children (e.g. 100) clears the
     * highlight.
     */
    fun setChildExpanded(childPosition: Int, binding: FragmentGeneralMapBinding) {
        // Children 3 to 5 keep the current selection but still refresh the list, so the highlights
        // of children 4 and 5 pick up new settings. Example: child 1 with flexButtons visible
        // becomes selected; with them hidden the selection clears to -1.
        if (childPosition < 3 || childPosition >= childData.size)
            selectedChild = if (childPosition < 3 && binding.flexButtons.visibility == View.VISIBLE) childPosition else -1
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int = 1

    override fun getChildrenCount(groupPosition: Int): Int = childData.size

    /**
     * The one group is the whole child list.
     */
    override fun getGroup(groupPosition: Int): Any = childData

    override fun getChild(groupPosition: Int, childPosition: Int): Any = childData[childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    /**
     * Ids are the fixed positions, so they are stable.
     */
    override fun hasStableIds(): Boolean = true

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is bound again instead of a new one being inflated.
        val binding = convertView?.let { ListGroupBinding.bind(it) } ?: ListGroupBinding.inflate(LayoutInflater.from(context), parent, false)
        // The group icon switches between the close image and the settings image as the group
        // opens and closes.
        binding.listGroup.setImageResource(if (isExpanded) R.drawable.ic_clear_text else R.drawable.ic_settings)
        return binding.root
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val binding = convertView?.let { ListItemBinding.bind(it) } ?: ListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        // The preferences are read again for every child view drawn.
        val preferenceMap = MapStorage(context).getPreferenceMap()
        // Example: with selectedChild 1 and last positions turned on, both child 1 and child 4 are
        // tinted with the accent colour.
        val highlighted = childPosition == selectedChild ||
                (childPosition == 4 && preferenceMap.isDisplayLastPosition) ||
                (childPosition == 5 && preferenceMap.isLocationIndicator)
        binding.listItem.setImageResource(childIcons[childPosition])
        binding.listItem.setColorFilter(ContextCompat.getColor(context, if (highlighted) R.color.colorAccent else R.color.colorTextHint))
        return binding.root
    }
}
