/*
 * Shows one reusable pick-one dialog whose rows are ModelAction entries backed by a single
 * `actions` list shared with the adapter. A caller fills that list through one add method, which
 * converts clients, point types, fuel types, peripherals, raw in/out numbers, or ready-made
 * actions into actions. Each add method except addListItem also stores the source items, so a
 * tapped row's id can be mapped back to the original object. On a tap, the generic listener fires
 * first, then each registered typed listener whose source list holds a matching id, and then the
 * dialog dismisses. The add methods only touch the list and adapter, not the binding, so they can
 * run before onCreate.
 */
package com.garvatro.fmobile.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.cardview.widget.CardView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAction
import com.garvatro.fmobile.databinding.DialogActionSelectBinding
import com.garvatro.fmobile.model.ModelAction
import com.garvatro.fmobile.model.ModelFuelType
import com.garvatro.fmobile.model.ModelPeripheral
import com.garvatro.fmobile.model.ModelPointReferenceClient
import com.garvatro.fmobile.model.ModelPointReferenceType
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterActions

class DialogActionSelect(
    context: Context,
    private val title: String
) : Dialog(context) {
    private lateinit var binding: DialogActionSelectBinding

    /**
     * Source items are kept beside `actions` only for mapping ids back on a tap. Each list is
     * replaced only by its own add method and is never cleared when another kind is loaded.
     */
    private val listClients = ArrayList<ModelPointReferenceClient>()
    private val listTypes = ArrayList<ModelPointReferenceType>()
    private val actions = ArrayList<ModelAction>()
    private val fuelTypes = ArrayList<ModelFuelType>()
    private val peripherals = ArrayList<ModelPeripheral>()
    private val inputOutputNumbers = ArrayList<Int>()

    /**
     * The adapter is built on the same `actions` instance that the add methods mutate in place and
     * then notify, so `actions` must keep this identity.
     */
    private val adapter = AdapterActions(context, actions)

    private var onClickItem: ((ModelAction) -> Unit)? = null
    private var onClickClient: ((ModelPointReferenceClient) -> Unit)? = null
    private var onClickType: ((ModelPointReferenceType) -> Unit)? = null
    private var onClickFuelType: ((ModelFuelType) -> Unit)? = null
    private var onClickPeripheral: ((ModelPeripheral) -> Unit)? = null
    private var onClickInputOutputNumber: ((Int) -> Unit)? = null

    private var cardViewPrincipal: CardView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogActionSelectBinding.inflate(layoutInflater)
        val view = binding.root
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(view)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        cardViewPrincipal = binding.cardViewPrincipalLayout

        setupTitle()
        setupListAction()
    }

    private fun setupTitle() {
        binding.dialogPointReferenceClientTypeTitle.text = title
    }

    internal fun setOnItemClickListener(onClickItem: (ModelAction) -> Unit) {
        this.onClickItem = onClickItem
    }

    fun setOnItemClickClientListener(onClickClient: (ModelPointReferenceClient) -> Unit) {
        this.onClickClient = onClickClient
    }

    fun setOnItemClickTypeListener(onClickType: (ModelPointReferenceType) -> Unit) {
        this.onClickType = onClickType
    }

    fun setOnItemClickFuelType(onClickFuelType: (ModelFuelType) -> Unit) {
        this.onClickFuelType = onClickFuelType
    }

    fun setOnItemClickPeripheral(onClickPeripheral: (ModelPeripheral) -> Unit) {
        this.onClickPeripheral = onClickPeripheral
    }

    fun setOnItemClickInputOutputNumber(onClickInputOutputNumber: (Int) -> Unit) {
        this.onClickInputOutputNumber = onClickInputOutputNumber
    }

    private fun setupListAction() {

        // Every registered typed listener is tried in turn, so several can fire for one tap if
        // their source lists share the tapped id.
        adapter.setOnCLickListener {

            onClickItem?.invoke(it)

            // Matches on clientId rather than id, because addListClient uses clientId as the
            // action id; a client with clientId 42 becomes action id 42 and is found again here.
            if (onClickClient != null) {
                val client = listClients.firstOrNull { item ->
                    item.clientId == it.id
                }
                if (client != null)
                    onClickClient?.invoke(client)
            }

            if (onClickType != null) {
                val type = listTypes.firstOrNull { item ->
                    item.id == it.id
                }
                if (type != null)
                    onClickType?.invoke(type)
            }

            if (onClickFuelType != null) {
                val type = fuelTypes.firstOrNull { item ->
                    item.id == it.id
                }
                if (type != null)
                    onClickFuelType?.invoke(type)
            }

            if (onClickPeripheral != null) {
                val peripheral = peripherals.firstOrNull { item ->
                    item.id == it.id
                }
                if (peripheral != null)
                    onClickPeripheral?.invoke(peripheral)
            }

            // In/out numbers use the number itself as the action id, so the comparison is by
            // value; tapping the row built from 3 returns 3.
            if (onClickInputOutputNumber != null) {
                val integer = inputOutputNumbers.firstOrNull { item ->
                    item == it.id
                }
                if (integer != null)
                    onClickInputOutputNumber?.invoke(integer)
            }

            // Dismisses after every tap, even when no typed listener found a match.
            dismiss()
        }

        // Attached after the click handler is registered on the adapter, so rows are clickable as
        // soon as they bind.
        binding.dialogPointReferenceClientTypeList.adapter = adapter
    }

    internal fun addListItem(list: List<ModelAction>) {
        // An empty list leaves the current actions in place and skips the notify.
        if (list.isNotEmpty()) {
            actions.clear()
            actions.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Each client becomes a POINT_REFERENCE action with the client icon, its description as the
     * label and clientId as the id. An empty list keeps the old rows but still notifies the
     * adapter.
     */
    fun addListClient(list: List<ModelPointReferenceClient>) {

        if (list.isNotEmpty()) {
            listClients.clear()
            listClients.addAll(list)

            actions.clear()
            for (item in list)
                actions.add(
                    ModelAction(
                        EnumAction.POINT_REFERENCE,
                        R.drawable.ic_client,
                        item.clientDescription,
                        item.clientId
                    )
                )
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Types become POINT_REFERENCE actions with the point-reference icon, keyed by type id.
     */
    fun addListType(list: List<ModelPointReferenceType>) {

        if (list.isNotEmpty()) {
            listTypes.clear()
            listTypes.addAll(list)

            actions.clear()
            for (item in list)
                actions.add(
                    ModelAction(
                        EnumAction.POINT_REFERENCE,
                        R.drawable.ic_point_reference,
                        item.descriptiom,
                        item.id
                    )
                )
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Fuel types are also tagged POINT_REFERENCE, but use the fuel icon and the fuel type id.
     */
    fun addListFuelType(list: List<ModelFuelType>) {

        if (list.isNotEmpty()) {
            fuelTypes.clear()
            fuelTypes.addAll(list)

            actions.clear()
            for (item in list)
                actions.add(
                    ModelAction(
                        EnumAction.POINT_REFERENCE,
                        R.drawable.ic_fuel,
                        item.description,
                        item.id
                    )
                )
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Peripherals become PERIPHERALS actions with the sensor icon, keyed by peripheral id.
     */
    fun addListPeripheral(list: List<ModelPeripheral>) {

        if (list.isNotEmpty()) {
            peripherals.clear()
            peripherals.addAll(list)

            actions.clear()
            for (item in list)
                actions.add(
                    ModelAction(
                        EnumAction.PERIPHERALS,
                        R.drawable.ic_sensor,
                        item.description,
                        item.id
                    )
                )
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The label prefix depends on inputOutput: exactly "input" uses the entrada string, and any
     * other value uses saida. So 3 with "input" gives the entrada text, a space, then 3, and the
     * action id is 3.
     */
    fun addListInputOutputNumbers(list: List<Int>, inputOutput: String) {

        if (list.isNotEmpty()) {
            inputOutputNumbers.clear()
            inputOutputNumbers.addAll(list)

            actions.clear()
            for (item in list)
                actions.add(
                    ModelAction(
                        EnumAction.INPUT_OUTPUTS,
                        R.drawable.ic_sensor,
                        if (inputOutput == "input")
                            String.format("%s %s", context.getString(R.string.entrada), item)
                        else
                            String.format("%s %s", context.getString(R.string.saida), item),
                        item
                    )
                )
        }
        adapter.notifyDataSetChanged()
    }
}
