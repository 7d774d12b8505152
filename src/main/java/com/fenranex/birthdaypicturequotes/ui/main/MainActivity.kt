package com.fenranex.birthdaypicturequotes.ui.main

import android.content.Intent
import android.os.Bundle
import app.database.Picture
import base.BaseActivity
import com.fenranex.birthdaypicturequotes.ui.home.HomeTabsActivity
import com.fenranex.birthdaypicturequotes.ui.picture.PictureActivity

/**
 * The launcher. Opened from the daily notification (intentType "openPictureActivity" with a
 * picture) it opens that picture; otherwise it opens the home screen.
 */
class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val picture = intent.getParcelableExtra<Picture>("picture")
        if (intent.getStringExtra("intentType") == "openPictureActivity" && picture != null) {
            PictureActivity.start(this, arrayListOf(picture), picture.id, true)
        } else {
            startActivity(Intent(this, HomeTabsActivity::class.java))
        }
        finish()
    }
}
