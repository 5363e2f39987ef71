/*
 * Renders formatted HTML into a TextView and turns each link into a clickable span that reports to
 * linkListener instead of following the URL. The text first goes through the StringResolver with
 * the format options, then is parsed with Html.fromHtml.
 */
package app.ui;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import app.callbacks.StringResolver;
import app.contract.HtmlTextRenderer;
import app.contract.LinkClickListener;
import card.verification.FormatOptions;

public final class HtmlLinkRenderer implements HtmlTextRenderer {

    public LinkClickListener linkListener;

    private StringResolver formatter;

    public HtmlLinkRenderer(StringResolver formatter) {
        this.formatter = formatter;
    }

    @Override
    public void render(final TextView textView, String text, FormatOptions formatOptions) {
        // Without LinkMovementMethod the link spans would be drawn but would never receive clicks.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        final CharSequence spanned = Html.fromHtml(formatter.resolve(text, formatOptions));

        SpannableStringBuilder strBuilder = new SpannableStringBuilder(spanned);
        // Spans are read from the builder, whose text is a copy of spanned, so each start and end
        // offset indexes both texts the same way.
        final URLSpan[] spans = strBuilder.getSpans(0, spanned.length(), URLSpan.class);
        // replace every link span with one that reports clicks to the listener instead of opening the URL
        for (final URLSpan span : spans) {
            final int start = strBuilder.getSpanStart(span);
            final int end = strBuilder.getSpanEnd(span);
            final int flags = strBuilder.getSpanFlags(span);

            NoUnderlineUrlSpan clickableSpan = new NoUnderlineUrlSpan(span.getURL()) {
                @Override
                public void onClick(View widget) {
                    // The listener is read at click time, so it can be set or cleared after render
                    // has run; with no listener a click does nothing.
                    if (linkListener == null) {
                        return;
                    }

                    String title = spanned.toString().substring(start, end);
                    linkListener.onLinkClicked(span.getURL(), title);
                }
            };

            strBuilder.removeSpan(span);
            strBuilder.setSpan(clickableSpan, start, end, flags);
        }

        textView.setText(strBuilder);
    }
}
