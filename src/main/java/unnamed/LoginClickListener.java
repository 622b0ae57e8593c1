package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

/**
 * The login bar under the library tab; runs the fragment's @OnClick handler.
 */
public class LoginClickListener implements View.OnClickListener {

    public final MyLibraryFragment fragment;

    public LoginClickListener(MyLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onLoginClicked();
    }
}
