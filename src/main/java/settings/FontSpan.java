package settings;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import config.AppConfig;

public final class FontSpan extends TypefaceSpan {
    public final SettingsFragment fragment;

    public FontSpan(SettingsFragment fragment) {
        // Null family; the typeface set in updateDrawState is what applies.
        super((String) null);
        this.fragment = fragment;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        v.d_2.f(ds, "ds");
        Context context = fragment.Y();
        AppConfig config = AppConfig.INSTANCE;
        // The font is loaded from the configured resource again on every draw-state update.
        ds.setTypeface(
                Typeface.create(c0.d_2.a(context, AppConfig.getFontRes()),
                        Typeface.NORMAL)
        );
    }
}
