package com.fenranex.birthdaypicturequotes.ui.home

import android.os.Bundle
import ads2.NativeAdHolder
import app.category.callbacks.FunctionObserver
import app.category.callbacks.KoinDependencyProvider
import app.home.HomeTabsProvider
import app.playcore.ImageLoadCallback
import base.BaseActivity
import databinding.ActivityHomeTabsBinding
import pager.PictureFragmentAdapter
import pager.PictureFragmentItem
import repository.SecondaryRepository

/** The home screen: a pager of the recommended, categories and favourites tabs, and a banner. */
class HomeTabsActivity : BaseActivity() {

    lateinit var binding: ActivityHomeTabsBinding
    val pagerAdapter = lazy(HomeTabsProvider(this, 0))
    val viewModel = lazy(HomeTabsProvider(this, 1))
    val nativeAdHolder = lazy(HomeTabsProvider(this, 2))
    private val repository = lazy(KoinDependencyProvider(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeTabsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val adapter = pagerAdapter.value as PictureFragmentAdapter
        @Suppress("UNCHECKED_CAST")
        adapter.items.addAll(HomeTabsProvider(this, 3).invoke() as List<PictureFragmentItem>)
        binding.contentLayout.viewPager.adapter = adapter

        // The banner loads once the categories have arrived.
        (repository.value as SecondaryRepository).dataLoaded.observe(this, FunctionObserver(ImageLoadCallback(this, 4), 0))
        (nativeAdHolder.value as NativeAdHolder).loadAd()
    }

    /** Back at the home screen asks before leaving, with the preloaded native ad. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        (nativeAdHolder.value as NativeAdHolder).showExitDialog()
    }
}
