/*
 * Click listener that closes the web view through WebViewFragment's static closeWebView, passing
 * the fragment it holds.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.WebViewFragment;

public class WebViewClickListener implements View.OnClickListener {
    
    public final WebViewFragment fragment;
    
    public WebViewClickListener(WebViewFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        WebViewFragment.closeWebView(fragment);
    }
}
