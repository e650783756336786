// Stand-in for the rating-dialog library's confirm button holder (not served): its text and the
// listener that gets the chosen mark.
package ratingdialog;

import callbacks.FloatListener;

import java.io.Serializable;

public final class ConfirmButton implements Serializable {
    public String text;
    public FloatListener clickListener;
}
