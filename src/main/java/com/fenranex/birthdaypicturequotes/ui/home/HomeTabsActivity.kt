package com.fenranex.birthdaypicturequotes.ui.home

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import ads2.AdClickListener
import ads2.FinishOnClickListener
import ads2.NativeAdHolder
import app.category.callbacks.FunctionObserver
import app.category.callbacks.KoinDependencyProvider
import app.home.HomeTabsProvider
import app.playcore.ImageLoadCallback
import base.BaseActivity
import com.fenranex.birthdaypicturequotes.R
import databinding.ActivityHomeTabsBinding
import pager.PictureFragmentAdapter
import pager.PictureFragmentItem
import repository.SecondaryRepository
import kotlin.jvm.internal.Ref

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

    /**
     * Back asks before leaving: with a native ad loaded, the dialog shows it with its install
     * button and an exit button; without one, a plain question whose exit button closes the screen.
     */
    override fun onBackPressed() {
        val holder = nativeAdHolder.value as NativeAdHolder
        val dialog = Ref.ObjectRef<AlertDialog>()
        if (holder.nativeAd != null) {
            val view = layoutInflater.inflate(R.layout.dialog_exit, null)
            holder.request?.show(view.findViewById<RelativeLayout>(R.id.adContainer), holder.nativeAd)
            view.findViewById<View>(R.id.installButton)!!.setOnClickListener(AdClickListener(dialog, holder))
            view.findViewById<View>(R.id.exitButton)!!.setOnClickListener(AdClickListener(holder, dialog))
            dialog.element = AlertDialog.Builder(this).setView(view).show()
        } else {
            dialog.element = AlertDialog.Builder(this).setMessage(R.string.exit_question)
                .setPositiveButton(R.string.exit, FinishOnClickListener(holder))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }
}
