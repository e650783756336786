// Stand-in for the rating-dialog library's dialog (not served): stars and a confirm button, then
// rate-now/later for a mark at or above the threshold, or mail feedback/no feedback below it. The
// view is built in code; the answers go to RatingPreferences, where ConditionsChecker reads them.
package ratingdialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import feedback.MailSettings;

import ratingstore.RatingPreferences;

public final class RateDialogFragment extends DialogFragment {
    public DialogOptions options;
    public TextView messageView;
    public RatingBar ratingBar;
    public LinearLayout buttonRow;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        options = (DialogOptions) requireArguments().getSerializable("DialogOptions");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(options.title);
        Context context = builder.getContext();
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, 0);
        messageView = new TextView(context);
        messageView.setText(options.message);
        layout.addView(messageView);

        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(0.5f);
        LinearLayout.LayoutParams starsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        starsParams.gravity = Gravity.CENTER_HORIZONTAL;
        starsParams.topMargin = padding;
        layout.addView(ratingBar, starsParams);

        buttonRow = new LinearLayout(context);
        buttonRow.setGravity(Gravity.END);
        layout.addView(buttonRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        addButton(options.confirmButton.text, v -> confirm(ratingBar.getRating()));

        return builder.setView(layout).create();
    }

    public void addButton(String text, View.OnClickListener listener) {
        Button button = new Button(buttonRow.getContext(), null, android.R.attr.buttonBarButtonStyle);
        button.setText(text);
        button.setOnClickListener(listener);
        buttonRow.addView(button);
    }

    /**
     * Reports the mark, then offers rating for a mark at or above the threshold's stars and
     * feedback for one below.
     */
    public void confirm(float mark) {
        if (options.confirmButton.clickListener != null) {
            options.confirmButton.clickListener.onValueChanged(mark);
        }
        ratingBar.setVisibility(View.GONE);
        buttonRow.removeAllViews();
        if (mark >= RatingThreshold.stars(options.ratingThreshold)) {
            messageView.setText(options.rateMessage);
            addButton(options.rateLaterButton.text, v -> {
                if (options.rateLaterButton.clickListener != null) {
                    options.rateLaterButton.clickListener.run();
                }
                RatingPreferences.storeLater(requireContext());
                dismiss();
            });
            addButton(options.rateNowButtonText, v -> {
                if (options.additionalRateNowButtonClickListener != null) {
                    options.additionalRateNowButtonClickListener.accept(mark);
                }
                RatingPreferences.storeAnswer(requireContext(), RatingPreferences.AGREED);
                dismiss();
            });
        } else {
            messageView.setText(options.feedbackMessage);
            addButton(options.noFeedbackButton.text, v -> {
                if (options.noFeedbackButton.clickListener != null) {
                    options.noFeedbackButton.clickListener.run();
                }
                RatingPreferences.storeAnswer(requireContext(), RatingPreferences.NEVER);
                dismiss();
            });
            addButton(options.mailFeedbackButtonText, v -> {
                if (options.additionalMailFeedbackButtonClickListener != null) {
                    options.additionalMailFeedbackButtonClickListener.run();
                }
                RatingPreferences.storeAnswer(requireContext(), RatingPreferences.AGREED);
                sendMail();
                dismiss();
            });
        }
    }

    public void sendMail() {
        MailSettings mail = options.mailSettings;
        if (mail == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mail.mailAddress))
                .putExtra(Intent.EXTRA_SUBJECT, mail.subject).putExtra(Intent.EXTRA_TEXT, mail.text);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String error = mail.errorToastMessage != null ? mail.errorToastMessage : "No mail app found.";
            Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (options.dialogCancelListener != null) {
            options.dialogCancelListener.invoke(0);
        }
    }
}
