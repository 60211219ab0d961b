/*
 * A fragment that lets the user pick an image from device folders, Instagram posts or Google
 * Photos, acting as the passive view for ImagePickerPresenter. User input from the tab strip,
 * grid, folder list and sign-in button goes to the presenter, which calls back view methods here
 * to swap the grid adapter, flip between grid, sign-in and progress, or show the folder list.
 * onViewCreated must run first: it binds the presenter and creates the adapters that most other
 * methods use. The host activity must implement ImagePickerInterface and ScrollableViewListener,
 * and Google sign-in results return through onActivityResult under REQUEST_AUTH_CODE.
 */
package com.jalmevel.android.ui.fragments.imagePicker

import android.accounts.Account
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentImagePickerBinding
import com.jalmevel.android.modules.network.data.responses.google_photos.MediaItemsResponse
import com.jalmevel.android.network.entities.responses.instagram.InstagramPost
import com.jalmevel.android.objecttypes.ImagePickerFolderItem
import com.jalmevel.android.objecttypes.ImagePickerItem
import com.jalmevel.android.ui.activities.BaseFragment
import com.jalmevel.android.ui.fragments.imagePicker.grid.GooglePhotosAdapter
import com.jalmevel.android.ui.fragments.imagePicker.grid.ImagePickerGridAdapter
import com.jalmevel.android.ui.fragments.imagePicker.grid.InstagramGridAdapter
import com.jalmevel.android.ui.fragments.imagePicker.tabs.ImagePickerTabsAdapter
import com.jalmevel.android.utils.SpacesItemDecoration
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import com.jalmevel.android.views.animations.InFromLeftTranslationAnimation
import com.jalmevel.android.views.animations.InFromRightTranslationAnimation
import com.jalmevel.android.views.animations.OutToLeftTranslationAnimation
import com.jalmevel.android.views.animations.OutToRightTranslateAnimation
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * One overloaded onItemClicked family serves the grid and list adapter interfaces, and every
 * overload ends in a presenter call.
 */
class ImagePickerFragment : BaseFragment(R.layout.fragment_image_picker), ImagePickerView,
    ImagePickerTabsAdapter.TabAdapterInterface,
    ImagePickerGridAdapter.ImageAdapterInterface,
    TNImagePickerGridAdapter.ImageAdapterInterface,
    TNImagePickerListAdapter.ImageAdapterInterface {

    private val binding: FragmentImagePickerBinding by viewBinding(FragmentImagePickerBinding::bind)

    /**
     * These four animations are built in prepareAnimations and assigned to the view flipper by
     * showImages and showDeviceFolders, so the grid and the folder list slide in from opposite
     * sides.
     */
    private lateinit var outToRight: Animation
    private lateinit var outToLeft: Animation
    private lateinit var inFromRight: Animation
    private lateinit var inFromLeft: Animation
    /**
     * The adapters are lateinit and created in initAdapters during onViewCreated. Reading one
     * before that throws UninitializedPropertyAccessException, which is why some presenter
     * callbacks check isInitialized first.
     */
    private lateinit var tabsAdapter: ImagePickerTabsAdapter
    private lateinit var gridAdapter: ImagePickerGridAdapter
    private lateinit var instagramGridAdapter: InstagramGridAdapter
    private lateinit var googlePhotosAdapter: GooglePhotosAdapter
    private lateinit var listAdapter: TNImagePickerListAdapter
    /**
     * Both host callbacks are assigned in onAttach and stay nullable, so calls on them are guarded
     * with null checks.
     */
    private var pickerInterface: ImagePickerInterface? = null
    private var listener: ScrollableViewListener? = null

    @Inject
    internal lateinit var presenter: ImagePickerPresenter

    /**
     * A null page from the presenter is treated as an empty list, so nothing is added.
     */
    override fun addGooglePhotosToGrid(photos: List<MediaItemsResponse.MediaItem>?) {
        googlePhotosAdapter.addItems(photos ?: emptyList())
    }

    /**
     * Exposes the slider view from the binding to callers outside the fragment.
     */
    val dragView: View
        get() = binding.slider

    /**
     * Exposes the grid RecyclerView, which showImages also reports to the host as the scrollable
     * view.
     */
    val scrollableView: View
        get() = binding.gridView

    override fun loadGoogleOauthToken(nextPageToken: String?) {
        // Token is fetched off the main thread, then handed to the presenter on the main thread
        GlobalScope.launch {
            try {
                // If there is no last signed-in account, the non-null assertion throws, and the
                // generic catch below only logs it. The token is then requested for that account's
                // email under the "com.google" account type.
                val account =
                        Account(GoogleSignIn.getLastSignedInAccount(requireContext())!!.email, "com.google")
                val scopes = "oauth2:profile"
                val token = GoogleAuthUtil.getToken(requireContext(), account, scopes)
                withContext(Dispatchers.Main) {
                    presenter.onGoogleOAuthTokenLoaded(
                            token
                    )
                }
            } catch (e: UserRecoverableAuthException) {
                try {
                    startActivityForResult(e.intent!!, REQUEST_AUTH_CODE)
                } catch (startError: Exception) {
                    Timber.e(startError)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Only results with REQUEST_AUTH_CODE are handled, and both the sign-in flow and the token
     * recovery flow use that code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_AUTH_CODE) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    /**
     * getResult with ApiException::class.java rethrows a failed sign-in as that exception.
     * Failures are only logged, so the presenter hears about successful sign-ins only.
     */
    private fun handleSignInResult(signInTask: Task<GoogleSignInAccount>) {
        try {
            val account: GoogleSignInAccount? = signInTask.getResult(ApiException::class.java)
            presenter.onSignedInToGoogle(account, true)
        } catch (e: Exception) {
            Log.i("failure", "failure " + e.message)
            e.printStackTrace()
            Timber.i(e)
        }
    }

    /**
     * The host context is cast to both callback interfaces. A host missing either one fails at
     * attach time with a ClassCastException that names both interfaces.
     */
    override fun onAttach(activity: Context) {
        super.onAttach(activity)

        try {
            pickerInterface = activity as ImagePickerInterface
            listener = activity as ScrollableViewListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                    activity.toString() + " must implement ImagePickerInterface and ScrollableViewListener"
            )
        }
    }

    /**
     * Adapter listeners and presenter subscriptions are released before the view is unbound from
     * the presenter.
     */
    override fun onDestroy() {
        tabsAdapter.removeListeners()
        gridAdapter.removeListeners()
        listAdapter.removeListeners()
        presenter.clearSubscriptions()
        presenter.unbindView(this)
        super.onDestroy()
    }

    /**
     * Setting the RecyclerView adapters to null unregisters the views from adapters that stay in
     * fields until onDestroy.
     */
    override fun onDestroyView() {

        binding.imagePickerTabs.adapter = null
        binding.gridView.adapter = null
        super.onDestroyView()
    }

    /**
     * Grid item clicks go straight to the presenter, which decides whether to report them through
     * reportGridItemClicked.
     */
    override fun onItemClicked(info: ImagePickerItem) {

        presenter.onGridItemClicked(info)
    }

    /**
     * A folder name clicked in the device folder list is handed to the presenter.
     */
    override fun onItemClicked(folder: String) {
        presenter.onDeviceFolderClicked(folder)
    }

    /**
     * The position is ignored, and the click is handled like the single-argument overload.
     */
    override fun onItemClicked(info: ImagePickerItem, position: Int) {
        onItemClicked(info)
    }

    /**
     * Every return to the foreground clears the selection in the device grid and the Google Photos
     * grid.
     */
    override fun onResume() {
        super.onResume()
        resetSelection()
    }

    override fun onTabClick(folder: ImagePickerFolderItem, position: Int) {

        presenter.onTabClick(folder)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        // Setup order: bind and initialise the presenter, then create the animations, tab and grid
        // layout managers, adapters, app bar listener and click listener.
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        prepareAnimations()
        initImagePickerTabs()
        initImagePickerGrid()
        initAdapters()
        initCoordinator()
        initClickListeners()
    }

    /**
     * The presenter calls this when no further Google Photos page exists. The flag is stored on
     * the adapter that triggers onLoadMoreGooglePhotos.
     */
    override fun reachedLastGooglePhotosPage() {
        googlePhotosAdapter.reachedEndOfList = true
    }

    fun refreshWithDefaultView() {

        presenter.onShowDefaultFolderRequest()
    }

    /**
     * When no host is attached, neither the analytics event nor the host callback happens.
     */
    override fun reportGridItemClicked(info: ImagePickerItem) {

        if (pickerInterface != null) {
            presenter.sendAnalyticsEvent()
            pickerInterface!!.onItemClicked(info)
        }
    }

    /**
     * The isInitialized checks let the presenter call this before the adapters exist without
     * throwing.
     */
    override fun resetGridSelection() {

        if (this::gridAdapter.isInitialized) gridAdapter.resetSelection()
        if (this::gridAdapter.isInitialized) googlePhotosAdapter.resetSelection()
        if (this::instagramGridAdapter.isInitialized) instagramGridAdapter.resetSelection()
    }

    fun resetPicker() {

        presenter.onResetRequest()
    }

    fun resetSelection() {

        gridAdapter.resetSelection()
        googlePhotosAdapter.resetSelection()
    }

    override fun resetTabsSelection() {

        if (this::tabsAdapter.isInitialized) tabsAdapter.resetSelection()
    }

    /**
     * The list view's adapter is reassigned on every update, and invalidateViews forces its
     * visible rows to redraw with the new folders.
     */
    override fun setDeviceFolderToList(folders: List<ImagePickerFolderItem>) {

        listAdapter.setData(folders)
        binding.listView.adapter = listAdapter
        binding.listView.invalidateViews()
    }

    override fun setFreeTrialFlowEnabled(enabled: Boolean) {

        tabsAdapter.isFreeTrialFlowEnabled = enabled
    }

    /**
     * Each grid switch follows the same pattern: detach the current adapter, reset the layout
     * manager and title for the content type, then attach the new adapter.
     */
    override fun setGooglePhotosAsCurrentGrid() {

        binding.gridView.adapter = null
        initImagePickerGrid()
        binding.gridView.adapter = googlePhotosAdapter
    }

    override fun setImagesToGrid(items: List<ImagePickerItem>) {

        binding.gridView.adapter = null
        initImagePickerGrid()
        gridAdapter.setItems(items)
        binding.gridView.adapter = gridAdapter
    }

    /**
     * Instagram posts use a two-column layout with a visible title, while device images and Google
     * Photos use four columns with the title hidden.
     */
    override fun setInstagramPostsToGrid(items: MutableList<InstagramPost>) {

        binding.gridView.adapter = null
        initImagePickerGridForInstagram()
        instagramGridAdapter.setItems(items)
        binding.gridView.adapter = instagramGridAdapter
    }

    override fun setIsPremiumUser(enabled: Boolean) {

        tabsAdapter.isPremiumUser = enabled
    }

    fun setMode(mode: ArtworkType) {

        presenter.setMode(mode)
    }

    override fun setTabs(tabs: List<ImagePickerFolderItem>) {

        tabsAdapter.setItems(tabs)
        binding.imagePickerTabs.adapter = tabsAdapter
    }

    /**
     * Child 1 of viewFlipper is the folder list. The host is told the list is now the scrollable
     * view, so that it tracks the list instead of the grid.
     */
    override fun showDeviceFolders() {

        binding.viewFlipper.setInAnimation(inFromLeft)
        binding.viewFlipper.setOutAnimation(outToRight)
        binding.viewFlipper.displayedChild = 1
        listener?.onScrollableViewChanged(binding.listView)
    }

    override fun showGoogleSignIn(showSignIn: Boolean) {

        // tabContent children are indexed by the companion constants: 0 grid, 1 sign-in, 2
        // progress.
        binding.tabContent.displayedChild = if (showSignIn) TAB_CONTENT_FLIPPER_GOOGLE_SIGN_IN else TAB_CONTENT_FLIPPER_GRID
        // When the sign-in screen is hidden, the grid gets the Google Photos adapter and its
        // decorations are redrawn so the spacing is applied again.
        if (!showSignIn) {
            binding.gridView.adapter = googlePhotosAdapter
            binding.gridView.invalidateItemDecorations()
            binding.gridView.invalidate()
        }
    }

    /**
     * The positive button runs the presenter's retry callback. The negative button has no
     * listener, so it only dismisses the dialog.
     */
    override fun showGoogleSignInNoInternetDialog(retry: () -> Unit) {

        AlertDialog.Builder(requireContext())
                .setTitle(R.string.image_picker_gphotos_no_network_title)
                .setMessage(R.string.image_picker_gphotos_no_network_message)
                .setPositiveButton(R.string.image_picker_gphotos_network_retry) { dialog, which -> retry() }
                .setNegativeButton(R.string.image_picker_gphotos_network_cancel, null)
                .create().show()
    }

    override fun showGridProgress(show: Boolean) {

        // Hiding the progress view always returns to the grid child, even if the sign-in child was
        // showing before.
        binding.tabContent.displayedChild = if (show) TAB_PROGRESS else TAB_CONTENT_FLIPPER_GRID
    }

    override fun showImages() {

        // Child 0 of viewFlipper is the image area, and the inner tabContent is also reset to the
        // grid. The host is then told the grid is the scrollable view.
        binding.viewFlipper.inAnimation = inFromRight
        binding.viewFlipper.outAnimation = outToLeft
        binding.viewFlipper.displayedChild = 0
        Timber.i("tab content - grid")
        binding.tabContent.displayedChild = TAB_CONTENT_FLIPPER_GRID
        listener?.onScrollableViewChanged(binding.gridView)
    }

    override fun showNoInternetDialog() {

        AlertDialog.Builder(requireContext())
                .setMessage(R.string.image_picker_no_network_message)
                .setPositiveButton(R.string.image_picker_no_network_positive, null).create().show()
    }

    override fun showTabs(show: Boolean) {

        binding.imagePickerTabs.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun signInToGoogle() {

        // Sign-in asks for an ID token, the email and read-only Google Photos Library access. The
        // result comes back in onActivityResult under REQUEST_AUTH_CODE.
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .requestScopes(Scope("https://www.googleapis.com/auth/photoslibrary.readonly"))
                .build()
        val googleSignInClient: GoogleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, REQUEST_AUTH_CODE)
    }

    private fun initAdapters() {

        tabsAdapter = ImagePickerTabsAdapter(requireContext(), this)
        gridAdapter = ImagePickerGridAdapter(requireContext(), this)
        // The Instagram and Google Photos adapters take click lambdas that drop the position. The
        // trailing lambda on GooglePhotosAdapter is its load-more callback, which asks the
        // presenter for the next page.
        instagramGridAdapter = InstagramGridAdapter(
                requireContext(),
                { instagramPost, position -> presenter.onInstagramPostClick(instagramPost) }
        )
        googlePhotosAdapter = GooglePhotosAdapter(requireContext(),
                { item, position -> presenter.onGooglePhotosPhotoClick(item) }) {
            presenter.onLoadMoreGooglePhotos()
        }
        // The folder list adapter gets its click interface through a setter, not through its
        // constructor.
        listAdapter = TNImagePickerListAdapter(requireContext())
        listAdapter.setInterface(this)
    }

    private fun initClickListeners() {

        binding.googleSignInButton.setOnClickListener {
            // The presenter is only called when ClickGuard does not report the click as blocked.
            if (!ClickGuard.isClickBlocked()) {
                presenter.onSignInToGoogleClicked()
            }
        }
    }

    private fun initCoordinator() {

        // The tab strip is invalidated on every app bar offset change, so it redraws while the bar
        // collapses or expands.
        binding.appBarLayout.addOnOffsetChangedListener(object :
                AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(
                appBarLayout: AppBarLayout,
                verticalOffset: Int
            ) {
                binding.imagePickerTabs.invalidate()
            }
        })
    }

    private fun initImagePickerGrid() {

        binding.pickerTitle.gone()
        // Device images and Google Photos use four columns.
        val gridLayoutManager = GridLayoutManager(
                activity,
                4
        )
        binding.gridView.layoutManager = gridLayoutManager

        binding.gridView.isNestedScrollingEnabled = true

        // Spacing is added only while the grid has no decoration, so repeated grid switches do not
        // stack extra gaps.
        if (binding.gridView.itemDecorationCount == 0) {

            binding.gridView.addItemDecoration(
                    SpacesItemDecoration(
                            resources.getDimensionPixelSize(R.dimen.image_picker_item_spacing)
                    )
            )
        }
    }

    private fun initImagePickerGridForInstagram() {

        binding.pickerTitle.text = getString(R.string.instagram_posts)
        binding.pickerTitle.visible()
        val gridLayoutManager = GridLayoutManager(activity, 2)
        binding.gridView.layoutManager = gridLayoutManager
        binding.gridView.isNestedScrollingEnabled = true

        if (binding.gridView.itemDecorationCount == 0) {

            binding.gridView.addItemDecoration(
                    SpacesItemDecoration(
                            resources.getDimensionPixelSize(R.dimen.image_picker_item_spacing)
                    )
            )
        }
    }

    private fun initImagePickerTabs() {

        // The folder tabs scroll horizontally, in non-reversed order.
        val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.imagePickerTabs.layoutManager = layoutManager
    }

    private fun initPresenter() {

        // The account is null when no Google account has signed in. bindView comes before init so
        // that the presenter has a view to call back into.
        val account: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(requireContext())
        presenter.bindView(this)
        presenter.init(account)
    }

    private fun prepareAnimations() {

        outToRight = OutToRightTranslateAnimation()
        outToLeft = OutToLeftTranslationAnimation()
        inFromRight = InFromRightTranslationAnimation()
        inFromLeft = InFromLeftTranslationAnimation()
    }

    /**
     * The view flipper gets the given height minus the slider's height. For example, a height of
     * 1200 with a 200 px slider sets the flipper to 1000. If the difference is zero or negative,
     * nothing changes. The cast requires the flipper's parent to be a LinearLayout.
     */
    fun adaptHeight(height: Int) {
        val heightDiff = height - binding.slider.height

        if (heightDiff > 0) {
            val lp = binding.viewFlipper.layoutParams as LinearLayout.LayoutParams
            lp.height= heightDiff
            binding.viewFlipper.layoutParams = lp
        }

    }

    /**
     * The host receives each picked item through this callback, after the analytics event has been
     * sent.
     */
    interface ImagePickerInterface {

        fun onItemClicked(info: ImagePickerItem)
    }

    /**
     * The host receives whichever view, grid or folder list, is currently the one that scrolls.
     */
    interface ScrollableViewListener {

        fun onScrollableViewChanged(v: View)
    }

    companion object {

        /**
         * The first three constants index the tabContent flipper. REQUEST_AUTH_CODE is shared by
         * Google sign-in and token recovery.
         */
        const val TAB_CONTENT_FLIPPER_GRID = 0
        const val TAB_CONTENT_FLIPPER_GOOGLE_SIGN_IN = 1
        const val TAB_PROGRESS = 2
        const val REQUEST_AUTH_CODE = 43
    }
}
