package com.fenranex.birthdaypicturequotes.ui.picture.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import app.bindings.ItemBindingAction
import app.category.callbacks.FunctionObserver
import app.category.callbacks.KoinDependencyProvider
import app.di2.CategoryAdapterFactory
import base.BaseFragment
import databinding.FragmentPictureBinding
import viewmodel.DetailViewModel

/** One page of the picture screen: the picture (argument pictureId) with a progress bar. */
class PictureFragment : BaseFragment() {

    lateinit var binding: FragmentPictureBinding
    val pictureId: Lazy<String> = lazy { CategoryAdapterFactory(this, 3).invoke() as String }
    private val viewModel = lazy(KoinDependencyProvider(this, 0))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPictureBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val picture: LiveData<*> = (viewModel.value as DetailViewModel).picture(pictureId.value)
        picture.observe(viewLifecycleOwner, FunctionObserver(ItemBindingAction(this, 1), 0))
    }

    companion object {
        @JvmStatic
        fun newInstance(pictureId: String): PictureFragment {
            val fragment = PictureFragment()
            fragment.arguments = Bundle().apply { putString("pictureId", pictureId) }
            return fragment
        }
    }
}
