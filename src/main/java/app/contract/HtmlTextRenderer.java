package app.contract;

import android.widget.TextView;

import card.verification.FormatOptions;

/**
 * Implementation of this interface is intended to render Html content into the provided <b>TextView</b> instance.
 * */
public interface HtmlTextRenderer {
    /**
     * NullPointerException is unchecked, so callers are not forced to handle it.
     */
    void render(TextView textView, String text, FormatOptions formatOptions) throws NullPointerException;
}
