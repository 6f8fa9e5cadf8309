/*
 * Shows a table of driver infractions, with an empty-list message and totals for the count and the
 * penalty points. setInfractionsData refills a list that the adapter shares and refreshes the
 * adapter. It then chains checkEmptyList and setTotals, each posted as a Main coroutine on
 * lifecycleScope. Clicking a row's video passes its link to the callback registered through
 * getVideoFromPosition.
 */
package com.garvatro.fmobile.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.databinding.FragmentInfractionsTableBinding
import com.garvatro.fmobile.model.ModelInfractionData
import com.garvatro.fmobile.model.ModelInfractionDriver
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterInfractionsTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentInfractionsTable : Fragment()
{
    private var _binding : FragmentInfractionsTableBinding? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * This must be set through getVideoFromPosition before any row's video is clicked; reading it
     * earlier throws.
     */
    private lateinit var onGetVideoFromPosition: (String) -> Unit
    /**
     * This is the same list instance the adapter holds. It is changed in place, so the adapter
     * shows new data after notifyDataSetChanged.
     */
    private val infractionDriverList = mutableListOf<ModelInfractionDriver>()
    private var infractionData: ModelInfractionData? = null
    private lateinit var adapter: AdapterInfractionsTable

    /**
     * Reading this throws if onCreateView has not yet set _binding.
     */
    private val binding: FragmentInfractionsTableBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View?
    {
        _binding = FragmentInfractionsTableBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart()
    {
        super.onStart()
        // This runs on every start and builds a fresh adapter over the same shared list, so data
        // set earlier still appears.
        setupRecyclerView()
    }

    /**
     * Função para configurar o RecyclerView
     */
    private fun setupRecyclerView()
    {
        context?.let { context ->
            recyclerView = binding.fragmentInfractionsTableRecyclerView
            adapter = AdapterInfractionsTable(context, infractionDriverList)
            adapter.setOnClickVideo { link -> onGetVideoFromPosition(link) }

            recyclerView.adapter = adapter
        }
    }

    /**
     * Incluir valores na lista de infrações
     */
    fun setInfractionsData(infractionData : ModelInfractionData?)
    {
        lifecycleScope.launch(Dispatchers.Main) {
            // The list is cleared first so a repeated call replaces the rows instead of appending
            // to them; null data leaves the list empty, which shows the empty-list view.
            infractionDriverList.clear()
            this@FragmentInfractionsTable.infractionData = infractionData

            infractionData?.driversInfractions?.let {
                infractionDriverList.addAll(it)
            }
            // Data can arrive before onStart has created the adapter. The check avoids reading the
            // lateinit too early, and the later setup picks up the list.
            if (::adapter.isInitialized) adapter.notifyDataSetChanged()

            checkEmptyList()
        }
    }

    /**
     * Definir as mensagens e ações como a lista vazia
     */
    fun checkEmptyList()
    {
        lifecycleScope.launch(Dispatchers.Main) {
            if(infractionDriverList.isEmpty())
            {
                binding.fragmentInfractionsTableEmptyList.visibility = View.VISIBLE
            }
            else
            {
                binding.fragmentInfractionsTableEmptyList.visibility = View.GONE
            }

            setTotals()
        }
    }

    /**
     * Exibir na view o total de eventos
     */
    private fun setTotals()
    {
        lifecycleScope.launch(Dispatchers.Main) {
            // Null data shows 0 for both totals; for example, totalInfractions 12 shows "12".
            binding.fragmentInfractionsTableCountValue.text = (infractionData?.totalInfractions ?: 0L).toString()
            binding.fragmentInfractionsTablePointsValue.text = (infractionData?.totalPenalties ?: 0L).toString()
        }
    }

    fun getVideoFromPosition(onGetVideoFromPosition: ((String) -> Unit))
    {
        this.onGetVideoFromPosition = onGetVideoFromPosition
    }
}
