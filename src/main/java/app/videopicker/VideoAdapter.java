/*
 * Backs the picker's RecyclerView with a list of videos, one row per entry. Each bind loads the
 * preview with Coil and attaches new listeners. These route taps, checkbox changes, moves and drag
 * starts back through the adapter's three callbacks and its videos list, which the listeners read
 * and change by position. onItemSelected paints a row in the theme's primary color, and
 * onItemClear makes it transparent again.
 */
package app.videopicker;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.target.ImageViewTarget;

import com.google.android.material.imageview.ShapeableImageView;

import databinding.ItemVideoPickerBinding;

import java.util.ArrayList;

import model.Video;
import sexy.video.sexymassage.R;

public final class VideoAdapter extends RecyclerView.Adapter<VideoViewHolder> {
    public OnOrderChangeListener orderListener;
    public OnHolderSelectListener selectListener;
    public OnVideoClickListener clickListener;
    /**
     * VideoListObserver replaces this list with a new one. It starts empty, so getItemCount is 0
     * before the first load.
     */
    public ArrayList<Video> videos;

    @Override
    public final VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching to the parent, as RecyclerView requires. The
        // binding is only used to reach the root.
        ConstraintLayout root = ItemVideoPickerBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_video_picker_recycler_item_video, parent, false)).getRoot();
        return new ItemViewHolder(root);
    }

    public VideoAdapter(OnOrderChangeListener orderListener, OnHolderSelectListener selectListener,
                        OnVideoClickListener clickListener) {
        this.orderListener = orderListener;
        this.selectListener = selectListener;
        this.clickListener = clickListener;
        this.videos = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return videos.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Any position from 0 up yields type 0, and onCreateViewHolder builds the same holder
        // whatever the type.
        if (position == -1) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(VideoViewHolder holder, int position) {
        // Skips negative positions so videos.get is never called with one.
        if (position > -1) {
            holder.bind(videos.get(position));
        }
    }

    public final class ItemViewHolder extends VideoViewHolder implements ItemTouchHelperViewHolder {
        @Override
        public final void bind(Video video) {
            // The binding is derived again from itemView on each bind rather than kept in the
            // holder.
            ItemVideoPickerBinding binding = ItemVideoPickerBinding.bind(itemView);
            VideoAdapter adapter = VideoAdapter.this;
            ShapeableImageView previewImageView = binding.previewImageView;
            String url = video.imageUrl;
            Context context = previewImageView.getContext();
            // Obtain the shared loader, creating it once if needed
            ImageLoader loader = Coil.imageLoader(context);
            ImageRequest.Builder builder = new ImageRequest.Builder(previewImageView.getContext());
            builder.data(url);
            builder.target(new ImageViewTarget(previewImageView));
            builder.placeholder(R.drawable.ic_no_photo_vector);
            builder.crossfade(true);
            builder.error(R.drawable.ic_load_error_vector);
            // Loading runs asynchronously. The placeholder shows until it finishes, and the error
            // drawable replaces it if loading fails.
            loader.enqueue(builder.build());
            // Each bind replaces the previous listeners, so a recycled row acts on its new video
            // and not on the one it showed before.
            binding.previewImageView.setOnClickListener(new VideoItemClickListener(adapter, video));
            binding.moveUpButton.setOnClickListener(new MoveUpClickListener(this));
            binding.moveDownButton.setOnClickListener(new MoveDownClickListener(this));
            // setChecked runs while the previous checkbox listener is still attached.
            // VideoCheckListener ignores the change because the box is not pressed.
            binding.checkBox.setChecked(video.selected);
            binding.checkBox.setOnCheckedChangeListener(new VideoCheckListener(adapter, this));
            binding.titleText.setOnClickListener(new HolderClickListener(this));
            binding.titleText.setText(video.name);
            // The shown number is one-based: an index of 0 displays as 1.
            binding.indexText.setText(String.valueOf(video.index + 1L));
            binding.dragHandle.setOnTouchListener(new DragTouchListener(adapter, this));
        }

        public ItemViewHolder(View view) {
            super(view);
        }

        public final VideoAdapter getVideoAdapter() {
            return VideoAdapter.this;
        }

        @Override
        public final void onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        public final void onItemSelected() {
            View view = itemView;
            TypedValue typedValue = new TypedValue();
            itemView.getContext().getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValue, true);
            // Masking keeps the low 24 bits and drops alpha, so parseColor yields an opaque color.
            // Example: 0xFF6200EE becomes "#6200ee".
            String background = String.format("#%06x", typedValue.data & 0xffffff);
            view.setBackgroundColor(Color.parseColor(background));
        }
    }

    /**
     * Receives the holder whose drag handle was touched down.
     */
    public interface OnHolderSelectListener {
        void onSelected(RecyclerView.ViewHolder holder);
    }
}
