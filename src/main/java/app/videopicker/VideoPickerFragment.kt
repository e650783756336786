package app.videopicker

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdState
import app.ads.AdViewModel
import app.config.AppConfig
import app.videodetail.VideoDetailFragment
import app.videos.Video
import app.viewmodel.VideoPickerViewModel
import kotlin.jvm.internal.Ref
import sexy.video.MassageApp
import sexy.video.sexymassage.R
import sexy.video.sexymassage.view.MainActivity
import x3.pz

class VideoPickerFragment : Fragment(), OnVideoClickListener {

    lateinit var binding: pz
    private var loadedItems = linkedMapOf<Any, Any>()
    private val adapter = VideoAdapter(
        orderListener = object : OnOrderChangeListener {
            override fun onOrderChanged(videosList: List<Video>) {
                // The new order is saved on the disk executor, off the calling thread.
                val viewModel = videoViewModel
                (MassageApp.instance() as MassageApp).appExecutors().diskIO.execute(c0.e_2(viewModel, videosList, 3))
            }
        },
        selectListener = object : OnHolderSelectListener {
            override fun onSelected(viewHolder: RecyclerView.ViewHolder) {
                val helper = itemTouchHelper
                val message: String
                // The mask 0xff0000 keeps the drag bits of the movement flags. If they are zero,
                // this holder cannot be dragged.
                if ((helper.m.d(helper.r, viewHolder) and 0xff0000) == 0) {
                    message = "Start drag has been called but dragging is not enabled"
                } else {
                    // A drag starts only for a holder whose view is a direct child of the attached
                    // RecyclerView.
                    if (viewHolder.a.parent == helper.r) {
                        val tracker = helper.t
                        if (tracker != null) {
                            tracker.recycle()
                        }
                        // Each drag starts with a fresh velocity tracker and zeroed deltas. Action
                        // state 2 is the drag state.
                        helper.t = VelocityTracker.obtain()
                        helper.i = 0.0f
                        helper.h = 0.0f
                        helper.r(viewHolder, 2)
                        return
                    }
                    message = "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper."
                }
                Log.e("ItemTouchHelper", message)
            }
        },
        clickListener = this
    )
    val videoViewModel: VideoPickerViewModel by lazy {
        ViewModelProvider(requireActivity()).get(VideoPickerViewModel::class.java)
    }
    val adViewModel: AdViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AdViewModel::class.java)
    }
    lateinit var itemTouchHelper: ItemTouchHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_video_picker, group, false)
        // missingId records which lookup failed, so the exception names the view that is absent.
        var missingId = R.id.header
        val header = n5.e_2.e(view, R.id.header) as LinearLayout?
        if (header != null) {
            missingId = R.id.recyclerView
            val recyclerView = n5.e_2.e(view, R.id.recyclerView) as RecyclerView?
            if (recyclerView != null) {
                binding = pz(view as FrameLayout, header, recyclerView)
                return binding.v as FrameLayout
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun G() {
        X = true
        loadedItems.clear()
    }

    override fun O(view: View) {
        val tv = TypedValue()
        val fabMargin = Ref.IntRef()
        // If the attribute does not resolve, fabMargin stays 0.
        if (requireActivity().theme.resolveAttribute(R.attr.actionBarSize, tv, true)) {
            fabMargin.element = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }
        val layoutParams = (binding.v as FrameLayout).layoutParams as FrameLayout.LayoutParams
        val bottomInset = Ref.IntRef()
        if (z()) {
            (binding.v as FrameLayout).viewTreeObserver.addOnGlobalLayoutListener(
                RootLayoutListener(this, bottomInset, layoutParams, fabMargin)
            )
        }
        videoViewModel.videos.e(y(), VideoListObserver(this))
        val viewModel = videoViewModel
        (MassageApp.instance() as MassageApp).appExecutors().diskIO.execute(d7.b_2(viewModel, 1))
        (binding.x as RecyclerView).setAdapter(adapter)
        (binding.w as LinearLayout).isSelected = true
        (binding.x as RecyclerView).h(RecyclerScrollListener(this))
        (binding.x as RecyclerView).setOnScrollChangeListener(ScrollChangeListener(this))

        // Attach the drag helper to the list, detaching it from a previous one first
        val helper = ItemTouchHelper(VideoPickerTouchCallback(adapter))
        itemTouchHelper = helper
        val recyclerView = binding.x as RecyclerView
        val previous = helper.r
        // Attaching to the RecyclerView it is already on does nothing. Otherwise the helper
        // detaches from the previous list before attaching to the new one.
        if (previous != recyclerView) {
            if (previous != null) {
                previous.a0(helper)
                val detached = helper.r
                val touchListener = helper.z
                detached.L.remove(touchListener)
                if (detached.M == touchListener) {
                    detached.M = null
                }
                val attachListeners = helper.r.a0
                if (attachListeners != null) {
                    attachListeners.remove(helper)
                }
                var index = helper.p.size
                while (--index >= 0) {
                    val recoverAnimation = helper.p.get(0) as ItemTouchHelper.RecoverAnimation
                    recoverAnimation.g.cancel()
                    helper.m.a(helper.r, recoverAnimation.e)
                }
                helper.p.clear()
                helper.w = null
                val tracker = helper.t
                if (tracker != null) {
                    tracker.recycle()
                    helper.t = null
                }
                val gestureListener = helper.y
                if (gestureListener != null) {
                    gestureListener.a = false
                    helper.y = null
                }
                if (helper.x != null) {
                    helper.x = null
                }
            }
            helper.r = recyclerView
            if (recyclerView != null) {
                val res: Resources = recyclerView.resources
                // The swipe escape velocities come from dimension resources. The touch slop comes
                // from the list's ViewConfiguration.
                helper.f = res.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity)
                helper.g = res.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity)
                helper.q = ViewConfiguration.get(helper.r.context).scaledTouchSlop
                helper.r.g(helper)
                val attached = helper.r
                val touchListener = helper.z
                attached.L.add(touchListener)
                val target = helper.r
                // The attach-listener list is created on first use.
                if (target.a0 == null) {
                    target.a0 = ArrayList()
                }
                target.a0.add(helper)
                helper.y = helper.ItemTouchHelperGestureListener()
                helper.x = l0.e_2(helper.r.context, helper.y)
            }
        }
        (binding.w as LinearLayout).setOnClickListener(NoOpClickListener)
        adViewModel
        if (z()) {
            (requireActivity() as MainActivity).binding.e.viewTreeObserver.addOnGlobalLayoutListener(
                CoordinatorLayoutListener(
                    this
                )
            )
        }
    }

    fun openVideo(video: Video) {
        adViewModel.adEvent.j(this)
        val manager =
            (requireActivity() as MainActivity).supportFragmentManager
        // Adds VideoDetailFragment to R.id.container with the video as an argument and records the
        // transaction on the back stack.
        val transaction = BackStackRecord(manager)
        transaction.e()
        val fragment: Fragment =
            VideoDetailFragment()
        val arguments = Bundle()
        arguments.putParcelable("video", video)
        fragment.c0(arguments)
        transaction.c(R.id.container, fragment, null, 1)
        // Fails if this transaction may not be added to the back stack.
        if (!transaction.h_3) {
            throw IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.")
        }
        transaction.g = true
        transaction.i = ""
        transaction.g()
    }

    fun showVideoDetail(video: Video) {
        Log.d("@@@admob", (adViewModel.adState.d() is AdState.Loaded).toString() + " has ad")
        if (adViewModel.adState.d() is AdState.Loaded) {
            val config = AppConfig.remoteConfig()
            // "freez_time" is read in seconds and stored in milliseconds, so 30 becomes 30000.
            adViewModel.freezingTime = config.c("freez_time") * 1000L
            adViewModel.freezingCount = config.c("freez_count")
            Log.d("@@@admob", (adViewModel.adState.d() is AdState.Loaded).toString() + " loaded")
            Log.d("@@@admob", "" + adViewModel.currentFreezingTime + " currentFreezingTime " + adViewModel.freezingTime + " freezingTime")
            Log.d("@@@admob", "" + adViewModel.currentFreezingCount + " currentFreezingCount " + adViewModel.freezingCount + " freezingCount")
            Log.d(
                "@@@admob",
                "" + (System.currentTimeMillis() - adViewModel.currentFreezingTime) + " time left " + (adViewModel.freezingTime - (System.currentTimeMillis() - adViewModel.currentFreezingTime)) + " time to ad"
            )
            // An ad is shown only when both limits are met. For example, with freezingTime 60000
            // and freezingCount 3, 70 s since currentFreezingTime and a count of 3 passes.
            if (System.currentTimeMillis() - adViewModel.currentFreezingTime >= adViewModel.freezingTime && adViewModel.currentFreezingCount >= adViewModel.freezingCount) {
                Log.d("@@@admob", "canShowAds true")
                val activity = requireActivity()
                val ad = adViewModel.interstitialAd
                if (ad != null) {
                    ad.d(activity)
                }
                // In this branch the video is handed to the adEvent observer instead of being
                // opened here.
                adViewModel.adEvent.e(
                    y(),
                    AdStateObserver(this, video)
                )
            } else {
                Log.d("@@@admob", "3")
                openVideo(video)
            }
        } else {
            Log.d("@@@admob", "3")
            openVideo(video)
        }
        // The count goes up on every tap, whichever branch ran.
        adViewModel.currentFreezingCount++
    }

    override fun onVideoClick(video: Video) = showVideoDetail(video)

    /**
     * Applies the font to every TextView under v, recursively. An exception ends the walk with no
     * error raised, and views already visited keep the new typeface.
     */
    fun applyTypeface(context: Context, v: View, fontId: Int) {
        try {
            if (v is ViewGroup) {
                val vg = v
                var i = 0
                while (i < vg.childCount) {
                    val child = vg.getChildAt(i)
                    applyTypeface(context, child, fontId)
                    i++
                }
            } else if (v is TextView) {
                v.setTypeface(c0.d_2.a(context, fontId))
            }
        } catch (e: Exception) {
        }
    }

    companion object
}
