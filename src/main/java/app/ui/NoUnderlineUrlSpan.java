/*
 * Abstract URLSpan that keeps the parent's link styling but turns the underline off after the
 * parent sets it.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.URLSpan;

public abstract class NoUnderlineUrlSpan extends URLSpan {

    public NoUnderlineUrlSpan(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
