/*
 * Click listener that closes the web view of the given WebViewFragment through its static
 * closeWebView helper, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.WebViewFragment;

public class WebViewFragmentClickListener implements View.OnClickListener {
    public final WebViewFragment fragment;

    public WebViewFragmentClickListener(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WebViewFragment.closeWebView(this.fragment);
    }
}
