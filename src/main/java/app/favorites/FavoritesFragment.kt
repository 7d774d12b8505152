/*
 * Shows the favourite pictures in a two-column grid fed by a shared picture adapter. The binding
 * is made in onCreateView and wired up in onViewCreated. The adapter and the detail view model are
 * created lazily on first use. The favourites list reaches the screen through an observer tied to
 * the view's lifecycle, so it stops when the view is destroyed.
 */
package app.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.category.callbacks.FunctionObserver
import app.category.callbacks.KoinDependencyProvider
import app.category.callbacks.PictureAdapter
import app.category.callbacks.PictureCollector
import app.di2.CategoryAdapterFactory
import app.playcore.ImageLoadCallback
import base.BaseFragment
import databinding.FragmentFavoritesBinding
import viewmodel.DetailViewModel

/** The favourites tab: a grid of the favourite pictures, or a text when there are none. */
class FavoritesFragment : BaseFragment() {

    lateinit var binding: FragmentFavoritesBinding
    /**
     * Created on first access in onViewCreated, not when the fragment is constructed.
     */
    val viewModel = lazy(CategoryAdapterFactory(this, 2))
    private val detailViewModel = lazy(KoinDependencyProvider(this, 0))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must run before onViewCreated, which reads binding; a lateinit read before assignment
        // throws.
        binding = FragmentFavoritesBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = viewModel.value as PictureAdapter
        adapter.clickListener = PictureCollector(this, 1)
        // A span count of 2 puts two pictures in each row.
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
        binding.recyclerView.adapter = adapter
        (detailViewModel.value as DetailViewModel).favorites
            .observe(viewLifecycleOwner, FunctionObserver(ImageLoadCallback(this, 6), 0))
    }
}
