package com.fenranex.birthdaypicturequotes.ui.category

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import ads3.BannerAdController
import ads3.InterstitialController
import app.category.callbacks.CategoryUpdateHandler
import app.category.callbacks.FunctionObserver
import app.category.callbacks.KoinDependencyProvider
import app.category.callbacks.LazyCategoryFactory
import app.category.callbacks.PictureAdapter
import app.category.callbacks.PictureCollector
import base.BaseActivity
import databinding.ActivityCategoryBinding
import viewmodel.DetailViewModel

/**
 * One category's pictures (extra categoryId) in a grid; a tap opens the picture screen, with
 * an interstitial before the fifth opening.
 */
class CategoryActivity : BaseActivity() {

    lateinit var binding: ActivityCategoryBinding
    private val adapter = lazy(LazyCategoryFactory(this, 0))
    private val banner = lazy(LazyCategoryFactory(this, 1))
    private val interstitial = lazy(LazyCategoryFactory(this, 2))
    private val viewModel = lazy(KoinDependencyProvider(this, 0))
    var openCount = 0

    val bannerLoadListener: PictureAdapter get() = adapter.value as PictureAdapter
    val bannerAdController: BannerAdController get() = banner.value as BannerAdController
    val interstitialController: InterstitialController get() = interstitial.value as InterstitialController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val categoryId = intent.getStringExtra("categoryId")!!
        bannerLoadListener.clickListener = PictureCollector(this, 0)
        binding.categoriesBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.categoriesBinding.recyclerView.adapter = bannerLoadListener

        val model = viewModel.value as DetailViewModel
        model.category(categoryId).observe(this, FunctionObserver(CategoryUpdateHandler(this, 0), 0))
        model.pictures(categoryId).observe(this, FunctionObserver(CategoryUpdateHandler(this, 1), 1))
        interstitialController.loadNext()
    }
}
