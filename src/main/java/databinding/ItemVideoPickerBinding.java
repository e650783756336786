/*
 * Looks up the views of one picker row once, when bind wraps the inflated row. Code that keeps the
 * binding then reaches each view through a field instead of searching the row again.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import sexy.video.sexymassage.R;

/**
 * The views of one row, layout fragment_video_picker_recycler_item_video.
 */
public final class ItemVideoPickerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ShapeableImageView previewImageView;
    public final View moveUpButton;
    public final View moveDownButton;
    public final CheckBox checkBox;
    public final TextView titleText;
    public final TextView indexText;
    public final View dragHandle;

    /**
     * Private, so bind is the only way to make one.
     */
    private ItemVideoPickerBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the row does not contain, so a layout that lacks one
        // of these views leaves that field null.
        this.previewImageView = rootView.findViewById(R.id.previewImageView);
        this.moveUpButton = rootView.findViewById(R.id.moveUpButton);
        this.moveDownButton = rootView.findViewById(R.id.moveDownButton);
        this.checkBox = rootView.findViewById(R.id.checkBox);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.indexText = rootView.findViewById(R.id.indexText);
        this.dragHandle = rootView.findViewById(R.id.dragHandle);
    }

    public static ItemVideoPickerBinding bind(View view) {
        // The cast throws ClassCastException unless the row's root view is a ConstraintLayout.
        return new ItemVideoPickerBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
