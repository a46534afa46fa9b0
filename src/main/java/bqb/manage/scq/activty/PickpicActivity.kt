/*
 * Image-picker screen that asks for all-files storage access, loads media into a three-column grid
 * and passes the chosen item's path on to the sticker screen. The adapter reports each selection
 * through onMediaSelected, which shows the confirm button only while something is selected. If
 * access is refused, the empty view offers a jump to the app settings page. A flag set at that
 * moment makes onResume recheck the permission once on return and load the media if access is now
 * granted.
 */
package bqb.manage.scq.activty

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import bqb.manage.scq.R
import bqb.manage.scq.ViewIds
import app.manage.ad.AdActivity
import bqb.manage.scq.adapter.PickpicAdpter
import bqb.manage.scq.util.MediaLoader
import bqb.manage.scq.entity.MediaModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class PickpicActivity : AdActivity(), PickpicAdpter.OnMediaSelectListener {

    private lateinit var adapter: PickpicAdpter

    /**
     * Latest item reported by the adapter. Null means nothing is selected, which also keeps the
     * confirm button hidden.
     */
    private var selectedMedia: MediaModel? = null

    // Set when the user is sent to the app settings screen to grant the permission
    private var awaitingSettings = false

    override fun getLayoutId() = R.layout.activity_picker_video
    override fun initView() {
        findViewById<QMUITopBarLayout>(ViewIds.topBar).apply {
            setTitle("所有图片")
            addLeftBackImageButton().setOnClickListener { finish() }
        }
        adapter = PickpicAdpter(arrayListOf()).apply {
            setListener(this@PickpicActivity)
        }
        findViewById<RecyclerView>(ViewIds.recyclerPickerVideo).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(ViewIds.recyclerPickerVideo).adapter = adapter

        ((findViewById<RecyclerView>(ViewIds.recyclerPickerVideo)).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        findViewById<QMUIAlphaImageButton>(ViewIds.ibPickerVideo).setOnClickListener {
            finishWithSelection()
        }
        // Media is never loaded directly here; loading starts only from the grant callback below
        // or from the recheck in onResume.
        requestStoragePermission()
        showAds(findViewById(ViewIds.adContainer))
    }

    override fun onMediaSelected(media: MediaModel?) {
        selectedMedia = media
        findViewById<ImageButton>(ViewIds.ibPickerVideo).visibility = if (selectedMedia != null)View.VISIBLE else View.GONE
    }

    private fun requestStoragePermission() {
        XXPermissions.with(this).permission(Permission.MANAGE_EXTERNAL_STORAGE).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                // A partial grant (all is false) is handled like a denial, so the prompt is shown
                // instead of loading.
                if (!all) showPermissionPrompt() else loadMedia()
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                showPermissionPrompt()
            }
        })
    }

    private fun loadMedia() {
        MediaLoader.load(this, MediaLoader.OnLoadedListener { list ->
            findViewById<QMUIEmptyView>(ViewIds.emptyView).hide()
            adapter.setItems(list)
            // With an empty result, for example zero images, itemCount is 0 and the placeholder
            // image becomes visible.
            findViewById<ImageView>(ViewIds.ivEmpty).visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE
        })
    }

    private fun showPermissionPrompt() {
        findViewById<QMUIEmptyView>(ViewIds.emptyView).show(false, "未授予权限，无法访问媒体库！", null, "打开权限"
        ) { v: View? ->
            val intent = Intent().apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", packageName, null)
            }
            startActivity(intent)
            // Set after launching settings so that the next onResume knows the user may have
            // changed the permission there.
            awaitingSettings = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (awaitingSettings) {
            // Cleared first so that the recheck runs only once per settings trip. If access is
            // still missing, the prompt simply stays.
            awaitingSettings = false
            if (XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)) {
                // Puts the empty view into its loading state; loadMedia hides it again once the
                // list arrives.
                findViewById<QMUIEmptyView>(ViewIds.emptyView).show(true)
                loadMedia()
            }
        }
    }

    private fun finishWithSelection() {
        // Passes the selected path, which is non-null whenever the confirm button is visible.
        PicStickersActivity.start(this, selectedMedia?.path)
        finish()
    }
}
