/*
 * Shows a reorderable list of videos; changes in order or content are saved through the
 * activity-scoped VideoPickerViewModel on the disk executor. onCreateView binds the header and the
 * RecyclerView. onViewCreated wires the adapter, scroll and layout listeners, the drag helper and
 * the first load. A tap reaches showVideoDetail, which opens VideoDetailFragment directly unless
 * an interstitial is loaded and both the freeze time and the freeze count thresholds are met. In
 * that case the ad is shown and an AdStateObserver for the video is registered on adEvent.
 * itemTouchHelper must be set in onViewCreated before the adapter's select listener calls
 * startDrag.
 */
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
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.AdState
import app.ads.AdViewModel
import config.AppConfig
import app.videodetail.VideoDetailFragment
import model.Video
import app.viewmodel.VideoPickerViewModel
import kotlin.jvm.internal.Ref
import sexy.video.MassageApp
import sexy.video.sexymassage.R
import sexy.video.sexymassage.view.MainActivity
import com.google.android.gms.ads.AdRequest
import databinding.FragmentVideoPickerBinding

class VideoPickerFragment : Fragment(), OnVideoClickListener {

    lateinit var binding: FragmentVideoPickerBinding
    private var loadedItems = linkedMapOf<Any, Any>()
    /**
     * The adapter is created with the fragment, before any view exists. Its callbacks use
     * videoViewModel and the lateinit itemTouchHelper, so a selection before onViewCreated would
     * throw UninitializedPropertyAccessException.
     */
    @JvmField val adapter = VideoAdapter(
        object : OnOrderChangeListener {
            override fun onOrderChanged(videosList: List<Video>) {
                // Reading videoViewModel here runs the lazy ViewModelProvider lookup on the
                // calling thread rather than on the disk executor.
                val viewModel = videoViewModel
                (MassageApp.instance as MassageApp).getAppExecutors().diskIO.execute { viewModel.saveVideos(videosList) }
            }
        },
        object : VideoAdapter.OnHolderSelectListener {
            override fun onSelected(viewHolder: RecyclerView.ViewHolder) {
                // A holder without drag flags, or not a child of the attached RecyclerView, is
                // not dragged.
                itemTouchHelper.startDrag(viewHolder)
            }
        },
        this
    )
    /**
     * The ViewModel is scoped to the activity, so other fragments of the same activity share this
     * instance.
     */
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
        // missingId tracks the view currently being looked up, so the exception names the first
        // missing one: header first, then recyclerView.
        var missingId = R.id.header
        val header = ViewBindings.findChildViewById<View>(view, R.id.header) as LinearLayout?
        if (header != null) {
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.recyclerView) as RecyclerView?
            if (recyclerView != null) {
                binding = FragmentVideoPickerBinding(view as FrameLayout, header, recyclerView)
                return binding.container as FrameLayout
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadedItems.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val typedValue = TypedValue()
        val fabMargin = Ref.IntRef()
        // fabMargin stays 0 if the theme lacks actionBarSize. Otherwise it holds that size in
        // pixels; for example, 56dp at density 3.0 gives 168.
        if (requireActivity().theme.resolveAttribute(R.attr.actionBarSize, typedValue, true)) {
            fabMargin.element = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
        }
        val layoutParams = (binding.container as FrameLayout).layoutParams as FrameLayout.LayoutParams
        // bottomInset starts at 0 and is shared by reference with FabLayoutListener.
        val bottomInset = Ref.IntRef()
        if (isAdded) {
            (binding.container as FrameLayout).viewTreeObserver.addOnGlobalLayoutListener(
                FabLayoutListener(this, bottomInset, layoutParams, fabMargin)
            )
        }
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed; the
        // load itself runs on the disk executor.
        videoViewModel.videos.observe(viewLifecycleOwner, VideoListObserver(this))
        val viewModel = videoViewModel
        (MassageApp.instance as MassageApp).getAppExecutors().diskIO.execute { viewModel.loadVideos() }
        (binding.recyclerView as RecyclerView).setAdapter(adapter)
        (binding.header as LinearLayout).isSelected = true
        (binding.recyclerView as RecyclerView).addOnScrollListener(RecyclerScrollListener(this))
        (binding.recyclerView as RecyclerView).setOnScrollChangeListener(ScrollChangeListener(this))

        // Attach the drag helper to the list, detaching it from a previous one first
        val helper = ItemTouchHelper(VideoPickerTouchCallback(adapter))
        itemTouchHelper = helper
        helper.attachToRecyclerView(binding.recyclerView as RecyclerView)
        (binding.header as LinearLayout).setOnClickListener(NoOpClickListener.INSTANCE)
        // Reading adViewModel alone forces the lazy ViewModel to be created now.
        adViewModel
        if (isAdded) {
            (requireActivity() as MainActivity).binding.coordinator.viewTreeObserver.addOnGlobalLayoutListener(
                CoordinatorLayoutListener(
                    this
                )
            )
        }
    }

    fun openVideo(video: Video?) {
        // Any AdStateObserver left from an earlier ad is removed, so only this call opens a
        // detail.
        adViewModel.adEvent.removeObservers(viewLifecycleOwner)
        val manager =
            (requireActivity() as MainActivity).supportFragmentManager
        val transaction = manager.beginTransaction()
        val fragment: Fragment =
            VideoDetailFragment()
        val arguments = Bundle()
        arguments.putParcelable("video", video)
        fragment.arguments = arguments
        // add rather than replace keeps the picker beneath the detail. Adding to the back stack
        // lets Back pop the detail.
        transaction.add(R.id.container, fragment)
        if (!transaction.isAddToBackStackAllowed) {
            throw IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.")
        }
        transaction.addToBackStack("")
        transaction.commit()
    }

    fun showVideoDetail(video: Video) {
        Log.d("@@@admob", (adViewModel.adState.value is AdState.Loaded).toString() + " has ad")
        if (adViewModel.adState.value is AdState.Loaded) {
            val config = AppConfig.getRemoteConfig()
            // freez_time is multiplied by 1000 because it is compared with millisecond clock
            // differences; for example, 30 becomes 30000 ms.
            adViewModel.freezingTime = config.getLong("freez_time") * 1000L
            adViewModel.freezingCount = config.getLong("freez_count")
            Log.d("@@@admob", (adViewModel.adState.value is AdState.Loaded).toString() + " loaded")
            Log.d("@@@admob", "" + adViewModel.currentFreezingTime + " currentFreezingTime " + adViewModel.freezingTime + " freezingTime")
            Log.d("@@@admob", "" + adViewModel.currentFreezingCount + " currentFreezingCount " + adViewModel.freezingCount + " freezingCount")
            Log.d(
                "@@@admob",
                "" + (System.currentTimeMillis() - adViewModel.currentFreezingTime) + " time left " + (adViewModel.freezingTime - (System.currentTimeMillis() - adViewModel.currentFreezingTime)) + " time to ad"
            )
            // An ad is due only when both thresholds are met. For example, with freezingTime
            // 30000, 40000 ms elapsed, currentFreezingCount 2 and freezingCount 3, the detail
            // opens directly.
            if (System.currentTimeMillis() - adViewModel.currentFreezingTime >= adViewModel.freezingTime && adViewModel.currentFreezingCount >= adViewModel.freezingCount) {
                Log.d("@@@admob", "canShowAds true")
                val activity = requireActivity()
                val ad = adViewModel.interstitialAd
                // With a null interstitialAd nothing is shown, yet the observer is still
                // registered, and this branch never calls openVideo itself.
                if (ad != null) {
                    ad.show(activity)
                }
                adViewModel.adEvent.observe(
                    viewLifecycleOwner,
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
        // The count grows on every tap, whichever branch ran.
        adViewModel.currentFreezingCount++
    }

    override fun onVideoClick(video: Video) = showVideoDetail(video)

    fun getAdRequest(): AdRequest = AdRequest.Builder().build()

    /**
     * Recurses through ViewGroups and sets the font only on TextViews. Each level catches its own
     * exception, so a failure on one view leaves its siblings still processed.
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
                v.setTypeface(ResourcesCompat.getFont(context, fontId))
            }
        } catch (e: Exception) {
        }
    }
}
