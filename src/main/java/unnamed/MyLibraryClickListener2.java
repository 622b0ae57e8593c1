package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

public class MyLibraryClickListener2 implements View.OnClickListener {

    public final MyLibraryFragment fragment;

    public MyLibraryClickListener2(final MyLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Passes the value from k together with the constant 2 to the fragment's a method.
        MyLibraryFragment.a(fragment, MyLibraryFragment.k(fragment), 2);
    }
}
