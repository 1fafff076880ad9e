/*
 * Shows a grid of themes, a four-item menu, a banner ad and a delayed rating prompt. onViewCreated
 * builds the menu and the theme grid, asks the view model for themes, and then observes
 * miThemeApiResponse. Loading turns on the refresh spinner and Error shows a toast. Success
 * shuffles the list, hands it to the adapter and stores it through realmManager on an IO
 * coroutine. The binding is nullable and cleared in onDestroyView, so every view access goes
 * through binding?. A stored resume counter decides when the rating dialog is posted from
 * onResume.
 */
package com.elsano.themeswap.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.AbsListView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.ads.AdRequest
import com.elsano.themeswap.R
import com.elsano.themeswap.activities.AboutActivity
import com.elsano.themeswap.activities.ApplyThemeActivity
import com.elsano.themeswap.activities.DayNightModeActivity
import com.elsano.themeswap.activities.FragmentHolderActivity
import com.elsano.themeswap.activities.ThemeDownloadActivity
import com.elsano.themeswap.activities.ThemeFilterActivity
import com.elsano.themeswap.adapters.MainMenuAdapter
import com.elsano.themeswap.adapters.ThemeListAdapter
import com.elsano.themeswap.databinding.FragmentThemesBinding
import com.elsano.themeswap.models.MenuModel
import com.elsano.themeswap.theme_models.Data
import com.elsano.themeswap.utils.Coroutines
import com.elsano.themeswap.utils.NetworkResult
import com.elsano.themeswap.utils.RealmManager
import com.elsano.themeswap.utils.SharedPreferenceManager
import com.elsano.themeswap.viewmodel.ThemeFragmentViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.util.Collections

import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ThemesFragment : Hilt_ThemesFragment(), MainMenuAdapter.OnItemClickListener, ThemeListAdapter.OnItemClicked,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Scoped to this fragment by viewModels(), so it outlives a recreation of the fragment's view.
     */
    private val viewModel by viewModels<ThemeFragmentViewModel>()

    @Inject
    lateinit var sharedPref: SharedPreferenceManager

    @Inject
    lateinit var realmManager: RealmManager

    private lateinit var pBar: ProgressBar
    private var isScrolling = false
    /**
     * Set in onCreateView and nulled in onDestroyView; anything reached through it is skipped
     * while no view exists.
     */
    private var binding:FragmentThemesBinding? = null
    private var mRecyclerView: RecyclerView? = null
    private  var themeAdapter: ThemeListAdapter? = null
    /**
     * onItemClick indexes this by adapter position, so its order must match the list given to
     * MainMenuAdapter.
     */
    private var menuList: ArrayList<MenuModel> = ArrayList()
    private var scrolledOutItems = 0
    private var mThemeList: MutableList<Any> = ArrayList()

    private var gridLayoutManager: GridLayoutManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentThemesBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The menu and the theme adapter must exist before the observer below runs, otherwise
        // submitList on a null themeAdapter is silently skipped.
        Menu(view)
        pBar = view.findViewById(R.id.load_more_indicator)
        fetchData(view)

        // Issued on every view creation, so returning from the back stack fetches again.
        viewModel.getMiThemes()

        binding?.swipeRefreshLayout?.setOnRefreshListener(this)

        viewModel.miThemeApiResponse.observe(viewLifecycleOwner) {
            when (it) {
                is NetworkResult.Loading -> {
                    binding?.swipeRefreshLayout?.isRefreshing = true
                }
                is NetworkResult.Error -> {
                    Toast.makeText(requireActivity(), it.string, Toast.LENGTH_SHORT)
                        .show()
                    binding?.swipeRefreshLayout?.isRefreshing = false
                }
                is NetworkResult.Success -> {
                    // Shuffled in place before submitList, so the grid order differs on each
                    // fetch, and the same shuffled list is what gets stored.
                    it.data.data?.let { list -> Collections.shuffle(list) }

                    themeAdapter?.submitList(it.data.data)
                    // Persist the fetched themes off the main thread
                    Coroutines.io {
                        realmManager.addThemes(it.data.data)
                    }
                    binding?.swipeRefreshLayout?.isRefreshing = false
                }
            }
            binding?.btnGetLinks?.setOnClickListener {
            }
        }

        loadBannerAd()
    }

    private fun loadBannerAd() {
        binding?.xBannerAd?.loadAd(AdRequest.Builder().build())
    }


    /**
     * Builds the fixed menu; each title string is the key onItemClick matches on.
     */
    private fun Menu(view: View) {

        menuList = ArrayList()
        menuList.add(MenuModel(R.drawable.round_favorite_border_orange_24, "Favorites", ""))
        menuList.add(MenuModel(R.drawable.ic_brush_24px, "Import", ""))
        menuList.add(MenuModel(R.drawable.ic_round_arrow_downward_24, "Downloads", ""))
        menuList.add(MenuModel(R.drawable.telegram_app, "Channel", ""))

        val recyclerView: RecyclerView = view.findViewById(R.id.menu)
        val adapter = MainMenuAdapter(activity, menuList)
        adapter.setOnItemClickListener(this)
        // Four columns put all four menu entries in one row.
        recyclerView.layoutManager = GridLayoutManager(activity, 4)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.stopScroll()
        recyclerView.adapter = adapter
    }


    /**
     * Matches on the tapped entry's title, not its position. With the titles from Menu, a tap
     * reaches Favorites, Import, Downloads or Channel, unless DayNightModeActivity.DARK_MODE
     * equals one of those strings, in which case the first matching branch in order wins.
     */
    override fun onItemClick(position: Int) {
        when (menuList[position].title) {
            "Import" -> {
                startActivity(Intent(activity, ApplyThemeActivity::class.java))
            }
            DayNightModeActivity.DARK_MODE -> {
                startActivity(Intent(activity, DayNightModeActivity::class.java))
            }
            "Channel" -> {
                val link = "https://t.me/example_channel"
                // Opened by whatever app handles the link; startActivity throws
                // ActivityNotFoundException if no app can.
                val telegram = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                startActivity(telegram)
            }
            "ABOUT" -> {
                startActivity(Intent(activity, AboutActivity::class.java))
            }
            "Downloads" -> {
                startActivity(Intent(requireActivity(), FragmentHolderActivity::class.java))
            }
            "Categories" -> {
                val builder = AlertDialog.Builder(requireActivity(), R.style.dlog)
                builder.setTitle("Choose category")
                builder.setItems(arrayOf("Popular", "Latest")) { _, which ->
                    when (which) {
                        0 -> {
                            mThemeList.clear()
                        }
                        1 -> {
                            mThemeList.clear()
                        }
                    }
                }
                val dialog = builder.create()
                dialog.show()
            }
            "Favorites" -> {
                val intent = Intent(requireActivity(), ThemeFilterActivity::class.java)
                intent.putExtra("title","Favorites")
                startActivity(intent)
            }
        }
    }


    /**
     * Sets up the theme grid: three columns, the fall-down layout animation, the adapter, a scroll
     * listener and the scroll-to-top button. It loads no data itself; items arrive through
     * submitList in the Success branch.
     */
    private fun fetchData(view: View) {

        mRecyclerView = view.findViewById(R.id.wallpaper_recyclerview)
        gridLayoutManager = GridLayoutManager(activity, 3)
        mRecyclerView?.isNestedScrollingEnabled = true

        val controller = AnimationUtils.loadLayoutAnimation(activity,
            R.anim.fall_down
        )
        mRecyclerView?.layoutAnimation = controller
        mThemeList = ArrayList()
        mRecyclerView?.layoutManager = gridLayoutManager
        themeAdapter = ThemeListAdapter(this)
        mRecyclerView?.adapter = themeAdapter

        mRecyclerView?.addOnScrollListener (object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // AbsListView's SCROLL_STATE_TOUCH_SCROLL has the same value as
                // RecyclerView.SCROLL_STATE_DRAGGING, so this fires when the user starts a drag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Falls back to 0 when the layout manager is null; findFirstVisibleItemPosition
                // returns -1 when nothing is shown. With three columns, the button stays hidden
                // while the row starting at 18 is on top and appears once the row starting at 21
                // is.
                scrolledOutItems = gridLayoutManager?.findFirstVisibleItemPosition() ?: 0
                Log.d(TAG, "onScrolled: scrolledOutItems: $scrolledOutItems")
                if (scrolledOutItems > 18) {
                    isScrolling = false
                    binding?.scrollToTop?.visibility = View.VISIBLE
                } else {
                    binding?.scrollToTop?.visibility = View.GONE
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        binding?.scrollToTop?.setOnClickListener {
            // Jumps straight to the first item without a smooth scroll.
            mRecyclerView?.scrollToPosition(0)
        }
    }

    /**
     * Starts the download screen with the tapped item's desc under the "themeId" key.
     */
    override fun onItemClick(data: Data) {
        val intent = Intent(requireActivity(), ThemeDownloadActivity::class.java)
        intent.putExtra("themeId", data.desc)
        startActivity(intent)
    }

    companion object{
        private const val TAG = "ThemesFragment"
    }

    /**
     * Refetches only when the grid is empty. A non-empty grid just stops the spinner, so pulling
     * down never replaces loaded themes. An empty grid's spinner is then driven by the observer's
     * Loading, Error and Success branches.
     */
    override fun onRefresh() {
        if (themeAdapter?.itemCount == 0){
            viewModel.getMiThemes()
        }else{
            binding?.swipeRefreshLayout?.isRefreshing = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ad view is destroyed while binding is still set. After this, every binding?. call is
        // a no-op until the view is created again.
        binding?.xBannerAd?.destroy()
        // The fragment can outlive its view, so dropping the binding releases the view hierarchy.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Ask for a rating on the third resume
        sharedPref.ratingCount += 1
        // Only an exact 3 triggers the dialog; later resumes push the counter past 3 and never
        // match again. If "Later" resets it to 0, the prompt returns on the third resume after
        // that.
        if (sharedPref.ratingCount == 3){
            showRatingBar()
        }
    }

    private fun showRatingBar() {
        // Posted to the main looper so the dialog opens 300 ms after the resume.
        Handler(Looper.getMainLooper()).postDelayed({
            // Checked after the 300 ms delay, so a rating recorded meanwhile still suppresses the
            // dialog, and a screen left meanwhile shows none.
            if (!sharedPref.isRated() && isAdded) {
                val builder = AlertDialog.Builder(requireActivity(), R.style.MyDialogTheme)
                val view  = LayoutInflater.from(requireActivity()).inflate(R.layout.rating_dialog,null)
                val ratingBar:RatingBar = view.findViewById(R.id.rating_bar)
                // The dialog is created first and its custom view attached afterwards; the
                // listeners below close over alertDialog to dismiss it.
                val alertDialog = builder.create()
                alertDialog.setView(view)
                val ratingButton: Button = view.findViewById(R.id.btn_rate_us)
                val ratingLater: TextView = view.findViewById(R.id.rate_later_tv)

                ratingButton.setOnClickListener(View.OnClickListener {
                    // A rating of 4 or more opens the store listing, dismisses the dialog and
                    // records the app as rated, so showRatingBar stops showing it.
                    if (ratingBar.rating>=4){
                        val browserIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.elsano.themeswap")
                        )
                        startActivity(browserIntent)
                        alertDialog.dismiss()
                        sharedPref.setRated()
                    }else if (ratingBar.rating< 4 && ratingBar.rating!=0f) {
                        val mailintent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:developer@example.com"))
                        mailintent.putExtra(Intent.EXTRA_EMAIL, "developer@example.com")
                        startActivity(mailintent)
                        alertDialog.dismiss()
                        sharedPref.setRated()
                    }else if (ratingBar.rating == 0f) {
                        // With no stars chosen the dialog stays open and only a toast is shown.
                        Toast.makeText(requireActivity(),"Select Rating",Toast.LENGTH_SHORT).show()
                    }
                })

                ratingBar.rating = 0f
                // Keeps the button label in step with the stars: 4 or more and 0 read "Rate US",
                // and anything in between reads "Feedback". A rating of exactly 4 is caught by the
                // first branch even though the second also allows 4.
                ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                    if (ratingBar.rating >= 4) {
                        ratingButton.setText("Rate US")
                    }else if (ratingBar.rating <= 4 && ratingBar.rating!=0f) {
                        ratingButton.setText("Feedback")
                    }else if (ratingBar.rating==0f) {
                        ratingButton.setText("Rate US")
                    }
                }
                ratingLater.setOnClickListener {
                    // Resets the resume counter without marking the app as rated, so the onResume
                    // check fires again after three more resumes.
                    sharedPref.ratingCount = 0
                    alertDialog.dismiss()
                }
                alertDialog.show()
            }
        }, 300)
    }
}
