package com.fenranex.birthdaypicturequotes.ui.picture

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import ads3.BannerAdController
import ads3.InterstitialController
import app.category.callbacks.FunctionObserver
import app.category.callbacks.KoinDependencyProvider
import app.database.Picture
import app.picture.handlers.PictureAction
import app.picture.handlers.PictureDependencyProvider
import app.picture.handlers.PicturePageListener
import app.picture.handlers.PictureResultHandler
import base.BaseActivity
import com.fenranex.birthdaypicturequotes.R
import databinding.ActivityPictureBinding
import pager.PictureFragmentAdapter
import viewmodel.PictureViewModel

/**
 * A pager of pictures (extra "pictures") that starts at one of them (extra "pictureId"), with
 * share, download and favourite in its menu.
 */
class PictureActivity : BaseActivity() {

    lateinit var binding: ActivityPictureBinding
    val pagerAdapter: Lazy<PictureFragmentAdapter> =
        lazy { PictureDependencyProvider(this, 2).invoke() as PictureFragmentAdapter }
    private val banner = lazy(PictureDependencyProvider(this, 0))
    private val interstitial = lazy(PictureDependencyProvider(this, 1))
    private val viewModel = lazy(KoinDependencyProvider(this, 6))
    var currentPictureId: String = ""
    var isFavorite = false

    fun pictureViewModel(): PictureViewModel = viewModel.value as PictureViewModel

    fun interstitialController(): InterstitialController = interstitial.value as InterstitialController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPictureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        currentPictureId = intent.getStringExtra("pictureId")!!

        binding.content.viewPager.adapter = pagerAdapter.value
        binding.content.viewPager.addOnPageChangeListener(PicturePageListener(this))

        val model = pictureViewModel()
        model.isFavorite.observe(this, FunctionObserver(PictureResultHandler(this, 0), 0))
        model.shareStatus.observe(this, FunctionObserver(PictureResultHandler(this, 1), 1))
        model.downloadStatus.observe(this, FunctionObserver(PictureResultHandler(this, 2), 2))
        model.pictures.observe(this, FunctionObserver(PictureResultHandler(this, 3), 3))
        model.pictures.value = intent.getParcelableArrayListExtra<Picture>("pictures")

        (banner.value as BannerAdController).loadBanner(binding.bannerBinding.adContainer)
        interstitialController().loadNext()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_picture, menu)
        menu.findItem(R.id.action_favorite).setIcon(
            if (isFavorite) R.drawable.ic_favorite else R.drawable.ic_favorite_border
        )
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> PictureAction(this, currentPictureId, 3).invoke()
            R.id.action_download -> PictureAction(this, currentPictureId, 1).invoke()
            R.id.action_favorite -> pictureViewModel().toggleFavorite(currentPictureId)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    companion object {
        /** Reads the favourite state of the picture on screen. */
        @JvmStatic
        fun refreshState(activity: PictureActivity) {
            activity.pictureViewModel().refreshFavorite(activity.currentPictureId)
        }

        /** Opens the pictures at pictureId; from the notification the picture opens in a new task. */
        @JvmStatic
        fun start(activity: Activity, pictures: ArrayList<Picture>, pictureId: String, newTask: Boolean) {
            val intent = Intent(activity, PictureActivity::class.java)
            intent.putParcelableArrayListExtra("pictures", pictures)
            intent.putExtra("pictureId", pictureId)
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
        }
    }
}
