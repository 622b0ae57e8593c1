/*
 * On any click, closes the web view by calling WebViewFragment.closeWebView with the fragment held
 * since construction.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.WebViewFragment;

public class WebViewClickListener2 implements View.OnClickListener {
    public final WebViewFragment fragment;

    public WebViewClickListener2(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WebViewFragment.closeWebView(fragment);
    }
}
