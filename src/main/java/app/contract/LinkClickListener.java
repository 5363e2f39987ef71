package app.contract;

/**
 * Called with the url and text of a tapped link.
 */
public interface LinkClickListener {
    /**
     * To listen on rendered HTML links clicking.
     * @param url url link on which user clicked.
     * @param title text of the clicked link.
     */
    void onLinkClicked(String url, String title);
}
