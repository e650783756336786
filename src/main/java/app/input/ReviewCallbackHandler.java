package app.input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import com.google.android.material.navigation.NavigationView;

import content.ContentInfoData;
import content.ViewContentHelper;

import functions.Callback1;

import rating.AppRatingBuilder;

import review.ReviewDetails;

import tasks.CompletionListener;
import tasks.RequestTask;

import unit.UnitResult;

import util.NullChecks;

/**
 * Serves three callback types, and target is cast differently for each: to AppRatingBuilder for
 * review results and to View for content commits. An instance therefore works for only one of
 * these roles.
 */
public final class ReviewCallbackHandler implements CommitContentListener, CompletionListener, NavigationView.a_2 {
    public final Object target;

    public ReviewCallbackHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onComplete(RequestTask request) {
        AppRatingBuilder builder = (AppRatingBuilder) this.target;
        NullChecks.checkNotNullParameter(builder, "this$0");
        NullChecks.checkNotNullParameter(request, "request");
        if (request.isSuccessful()) {
            ReviewDetails reviewDetails = (ReviewDetails) request.getResult();
        } else {
            Log.i("awesome_app_rating", "Google in-app review request wasn't successful.");
            // On failure the complete listener is told false; when no listener is set, result
            // stays null and only the warning below is logged.
            Callback1 completeListener = builder.options.googleInAppReviewCompleteListener;
            UnitResult result;
            if (completeListener == null) {
                result = null;
            } else {
                completeListener.invoke(Boolean.FALSE);
                result = UnitResult.INSTANCE;
            }
            if (result == null) {
                Log.w("awesome_app_rating", "There's no completeListener for Google's in-app review.");
            }
        }
    }

    @Override
    public final boolean commitContent(InputContentData inputContent, int flags, Bundle bundle) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean committed = false;
        // Flag 1 asks for read permission on the content URI.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            // A failed permission request ends the commit at once with false, before any content
            // is built.
            try {
                inputContent.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return committed;
            }
            InputContentInfo info = (InputContentInfo) inputContent.impl.unwrap();
            // The caller's bundle is copied rather than modified before the content info is added.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        // The content URI becomes a single-item clip that carries the content's description.
        ClipData clipData = new ClipData(inputContent.impl.getDescription(),
                new ClipData.Item(inputContent.impl.getContentUri()));
        ContentInfoData.Builder builder;
        // API 31 and above use Api31Builder and older releases use LegacyBuilder; both builders
        // receive the value 2.
        if (sdkInt >= 31) {
            builder = new ContentInfoData.Api31Builder(clipData, 2);
        } else {
            builder = new ContentInfoData.LegacyBuilder(clipData, 2);
        }
        builder.setLinkUri(inputContent.impl.getLinkUri());
        builder.setExtras(bundle);
        // Only a null result from performReceiveContent counts as committed; any other result
        // returns false.
        if (ViewContentHelper.performReceiveContent(view, builder.build()) == null) {
            committed = true;
        }
        return committed;
    }
}
