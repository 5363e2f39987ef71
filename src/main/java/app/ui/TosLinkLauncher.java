package app.ui;

import android.app.Activity;
import android.content.Intent;

import app.contract.LinkClickListener;
import com.zenrera.view.TOSWebViewActivity;

/**
 * This represents an implementation of <code>LinkClickListener</code> interface, able to Start Activity providing specific WebView for
 * the given URL.
 * */
public final class TosLinkLauncher implements LinkClickListener {

    private Activity activity;

    public TosLinkLauncher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLinkClicked(String url, String title) {
        // Opens a new screen on every click, showing the given url and title.
        Intent intent = new Intent(this.activity, TOSWebViewActivity.class);
        // These extra keys carry the url and title to the started activity.
        intent.putExtra("url_extras", url);
        intent.putExtra("title_extras", title);
        this.activity.startActivity(intent);
    }
}
