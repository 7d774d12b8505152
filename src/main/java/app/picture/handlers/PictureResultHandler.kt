package app.picture.handlers

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import app.coroutine.StoreStatus
import app.coroutine.UriStatus
import app.database.Picture
import app.imagesave.DownloadResult
import app.imagesave.Status
import com.google.android.material.snackbar.Snackbar
import com.fenranex.birthdaypicturequotes.R
import com.fenranex.birthdaypicturequotes.ui.picture.PictureActivity
import com.fenranex.birthdaypicturequotes.ui.picture.fragment.PictureFragment
import pager.PictureFragmentItem
import java.io.File

// Handles the values observed by the picture screen, selected by type.
class PictureResultHandler(private val activity: PictureActivity, private val type: Int) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        when (type) {
            0 -> {
                // Options menu is rebuilt so its favorite state follows the new value.
                activity.isFavorite = t as Boolean
                activity.invalidateOptionsMenu()
            }
            1 -> {
                val uriStatus = t as UriStatus
                // Any status other than SUCCESS or PROCESSING is ignored, so the progress bar
                // keeps whatever visibility it last had.
                when (uriStatus.status) {
                    StoreStatus.SUCCESS -> {
                        activity.binding.content.progressBar.visibility = View.GONE
                        try {
                            // Both path segments are forced non-null, so a missing value or path
                            // throws here and is swallowed by the empty catch below, leaving no
                            // share sheet.
                            val fileLocation = uriStatus.value!!.path!!
                            val file = File(fileLocation)
                            // The authority is the application package name plus ".provider"; it
                            // must match the FileProvider declared for the app or getUriForFile
                            // throws.
                            val uri = FileProvider.getUriForFile(
                                app.common.Companions.b(),
                                app.common.Companions.b().applicationContext.packageName + ".provider",
                                file
                            )
                            val intent = Intent()
                            intent.action = Intent.ACTION_SEND
                            intent.putExtra(Intent.EXTRA_STREAM, uri)
                            intent.type = "image/*"
                            val sendIntent =
                                Intent.createChooser(intent, activity.resources.getText(R.string.send_to))
                            // Every activity that can handle the chooser gets read and write
                            // access to the uri before it starts, because a content uri carries no
                            // permission by itself.
                            val resInfoList = activity.packageManager.queryIntentActivities(
                                sendIntent,
                                PackageManager.MATCH_DEFAULT_ONLY
                            )
                            for (resolveInfo in resInfoList) {
                                val packageName = resolveInfo.activityInfo.packageName
                                activity.grantUriPermission(
                                    packageName,
                                    uri,
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                                )
                            }
                            activity.startActivity(sendIntent)
                        } catch (e: Exception) {
                        }
                    }
                    StoreStatus.PROCESSING -> {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.processing_image),
                            Toast.LENGTH_SHORT
                        ).show()
                        activity.binding.content.progressBar.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
            2 -> {
                // Same pattern as the share flow: PROCESSING shows the bar, SUCCESS hides it and
                // confirms, other statuses change nothing.
                when ((t as DownloadResult).status) {
                    Status.SUCCESS -> {
                        activity.binding.content.progressBar.visibility = View.GONE
                        Snackbar.make(
                            activity.binding.coordinatorLayout,
                            activity.getString(R.string.successfully_downloaded),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                    Status.PROCESSING -> {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.processing_image),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        activity.binding.content.progressBar.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
            else -> {
                // Unchecked cast; any type above 2 expects a list of pictures and fails at runtime
                // otherwise.
                val pictures = t as List<Picture>
                val pictureFragmentList = pictures.map {
                    val fragment = PictureFragment.newInstance(it.id)
                    PictureFragmentItem(fragment, "")
                }
                // Stays -1 when the current picture id is not in the list, for example on an empty
                // list; then the pager is refilled but its position is left alone.
                var selectedIndex = -1
                for (i in pictures.indices) {
                    val picture = pictures[i]
                    if (picture.id == activity.currentPictureId) {
                        selectedIndex = i
                        break
                    }
                }
                activity.pagerAdapter.value.let {
                    // Items are replaced in place on the existing adapter rather than swapping
                    // adapters, so notifyDataSetChanged must follow.
                    it.items.apply {
                        clear()
                        addAll(pictureFragmentList)
                    }
                    it.notifyDataSetChanged()
                }
                if (selectedIndex > -1) {
                    // Jumps without animation; refreshState runs here too, since a programmatic
                    // jump may not reach the page listener.
                    activity.binding.content.viewPager.setCurrentItem(selectedIndex, false)
                    PictureActivity.refreshState(activity)
                }
            }
        }
    }
}
