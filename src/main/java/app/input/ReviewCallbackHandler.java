/*
 * Handles two unrelated callbacks through one class, and which one works depends on how the target
 * is cast. As a Play review-request completion listener, it reports a failed request to the rating
 * builder's in-app review complete listener with false. As an input-method content-commit
 * listener, it requests URI read permission when the flags ask for it. It then wraps the committed
 * content in a ContentInfoCompat and passes it to the target view's receive-content pipeline,
 * reporting whether the view took all of it.
 */
package app.input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import kotlin.jvm.functions.Function1;

import rating.AppRatingBuilder;

import com.google.android.play.core.review.ReviewInfo;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serves two callback types, and target is cast differently for each: to AppRatingBuilder for
 * review results and to View for content commits. An instance therefore works for only one of
 * these roles.
 */
public final class ReviewCallbackHandler implements InputConnectionCompat.OnCommitContentListener, OnCompleteListener<ReviewInfo> {
    public final Object target;

    public ReviewCallbackHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> request) {
        // The cast throws ClassCastException if this handler was built around anything other than
        // an AppRatingBuilder.
        AppRatingBuilder builder = (AppRatingBuilder) this.target;
        Intrinsics.checkNotNullParameter(builder, "this$0");
        Intrinsics.checkNotNullParameter(request, "request");
        if (request.isSuccessful()) {
            ReviewInfo reviewDetails = request.getResult();
        } else {
            Log.i("awesome_app_rating", "Google in-app review request wasn't successful.");
            Function1 completeListener = builder.dialogOptions.googleInAppReviewCompleteListener;
            // Stays null only when no complete listener is set, which triggers the warning below;
            // a listener that exists is always told the request failed.
            Unit result;
            if (completeListener == null) {
                result = null;
            } else {
                completeListener.invoke(Boolean.FALSE);
                result = Unit.INSTANCE;
            }
            if (result == null) {
                Log.w("awesome_app_rating", "There's no completeListener for Google's in-app review.");
            }
        }
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContent, int flags, Bundle bundle) {
        // The cast comes first, so a handler built for the review role fails here with
        // ClassCastException before any permission is requested.
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean committed = false;
        // Flag 1 asks for read permission on the content URI.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            // If the permission request throws, the method returns false at once and the content
            // never reaches the view.
            try {
                inputContent.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return committed;
            }
            // The platform object goes into a copy of the incoming extras, so the caller's bundle
            // is not modified, and a null bundle becomes a fresh one.
            InputContentInfo info = (InputContentInfo) inputContent.unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipData clipData = new ClipData(inputContent.getDescription(),
                new ClipData.Item(inputContent.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(inputContent.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns whatever part of the content the view did not consume, so
        // only a null result, meaning everything was taken, counts as committed.
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            committed = true;
        }
        return committed;
    }
}
