/*
 * Click handler that dismisses the given VideoViewFragment whenever the view it is attached to is
 * clicked.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.VideoViewFragment;

public final class DismissClickListener2 implements View.OnClickListener {
    public final VideoViewFragment fragment;

    public DismissClickListener2(VideoViewFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.dismiss();
    }
}
