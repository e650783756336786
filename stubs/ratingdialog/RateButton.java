// Stand-in for the rating-dialog library's button holder (not served): a button's text and the
// app's listener for it.
package ratingdialog;

import callbacks.Action;

import java.io.Serializable;

public final class RateButton implements Serializable {
    public String text;
    public Action clickListener;
}
