/*
 * Shows the user's liked themes in a two-column grid with a banner ad, and opens
 * ThemeDownloadActivity when a theme is tapped. onViewCreated first builds the RecyclerView and
 * adapter, then asks the view model to load liked themes and observes its LiveData, which pushes
 * each list into the adapter. A scroll listener shows a scroll-to-top button once the grid is
 * scrolled far enough, and the button jumps back to the first item. The binding lives only between
 * onCreateView and onDestroyView, and every use of it goes through a safe call.
 */
package com.elsano.themeswap.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.AbsListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.elsano.themeswap.R
import com.elsano.themeswap.activities.ThemeDownloadActivity
import com.elsano.themeswap.adapters.ThemeFilterListAdapter
import com.elsano.themeswap.databinding.FragmentFilterThemesBinding
import com.elsano.themeswap.theme_models.Data
import com.elsano.themeswap.utils.RealmManager
import com.elsano.themeswap.viewmodel.ThemeFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ThemesFilterFragment :Hilt_ThemesFilterFragment(), ThemeFilterListAdapter.OnItemClicked {

    /**
     * Null outside the view lifecycle, so safe calls on it become no-ops after onDestroyView.
     */
    private var binding :FragmentFilterThemesBinding ?= null
    private var gridLayoutManager: GridLayoutManager?= null
    private var mRecyclerView: RecyclerView?= null
    private var themeAdapter: ThemeFilterListAdapter?= null
    private var isScrolling = false
    private var scrolledOutItems = 0
    private var mThemeList: List<Any> = ArrayList()

    /**
     * Field-injected by the Hilt-generated base class before the view is created.
     */
    @Inject lateinit var realmManager:RealmManager
    /**
     * Scoped to this fragment, so loaded data survives configuration changes.
     */
    private val viewModel: ThemeFragmentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFilterThemesBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the observer is attached so themeAdapter exists. Otherwise the first
        // emitted list would hit a null adapter and be dropped.
        fetchData()
        viewModel.getLikedThemes()
        val likedThemeApiResponse = viewModel.likedThemeApiResponse
        //fetch liked themes and display them in the list
        likedThemeApiResponse.observe(viewLifecycleOwner) {
            themeAdapter?.submitList(it)
        }
        loadBannerAd()
    }

    private fun loadBannerAd() {
        binding?.xBannerAd?.loadAd(AdRequest.Builder().build())
    }

    private fun fetchData() {
        mRecyclerView = binding?.wallpaperRecyclerview
        // Span count 2 gives two themes per row.
        gridLayoutManager = GridLayoutManager(activity, 2)
        mRecyclerView?.setNestedScrollingEnabled(true)
        val controller =
            AnimationUtils.loadLayoutAnimation(activity, R.anim.fall_down)
        mRecyclerView?.layoutAnimation = controller
        mThemeList = ArrayList()

        mRecyclerView?.layoutManager = gridLayoutManager
        themeAdapter = ThemeFilterListAdapter(this)
        mRecyclerView?.adapter = themeAdapter
        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Falls back to 0 only when the layout manager is null. For example, a first
                // visible position of 20 shows the button, while 18 hides it.
                scrolledOutItems = gridLayoutManager?.findFirstVisibleItemPosition()?:0
                Log.d(TAG, "onScrolled: scrolledOutItems: $scrolledOutItems")
                if (scrolledOutItems > 18) {
                    isScrolling = false
                    binding?.scrollToTop?.visibility = View.VISIBLE

                }
                else {
                    binding?.scrollToTop?.visibility = View.GONE
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        binding?.scrollToTop?.setOnClickListener{
            // Jumps straight to position 0 without smooth-scroll animation.
            mRecyclerView?.scrollToPosition(0)
        }
    }

    override fun onItemClick(data: Data) {
        val intent = Intent(requireActivity(),ThemeDownloadActivity::class.java).apply {
            // Sends data.desc under the "themeId" key that the download screen reads.
            putExtra("themeId",data.desc)
        }
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ad view is destroyed before the binding is cleared, because after that it can no
        // longer be reached.
        binding?.xBannerAd?.destroy()
        binding = null
    }

    companion object {
        private const val TAG = "ThemesFilterFragment"
    }
}
