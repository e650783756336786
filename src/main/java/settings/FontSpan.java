/*
 * Text span that draws its text in the app's configured font, resolving that font through the
 * fragment's context on each draw-state update.
 */
package settings;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import androidx.core.content.res.ResourcesCompat;

import config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

public final class FontSpan extends TypefaceSpan {
    public final SettingsFragment fragment;

    public FontSpan(SettingsFragment fragment) {
        // No family name is passed, because updateDrawState sets the typeface directly.
        super((String) null);
        this.fragment = fragment;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        Context context = fragment.requireContext();
        ds.setTypeface(
                Typeface.create(ResourcesCompat.getFont(context, AppConfig.getFontResId()),
                        Typeface.NORMAL)
        );
    }
}
