/*
 * Shows a BookMarkAdapter in a list view. The BookFile is rebuilt from the fragment's arguments in
 * onCreate and wrapped in the adapter, and the adapter is set on the list once the view is
 * inflated and bound.
 */
package ir.zennetro.mybook.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.adapters.BookMarkAdapter;
import ir.zennetro.mybook.taghchecore.data.BookFile;

public class BookMarksFragment extends Fragment {
    public BookMarkAdapter adapter;

    @InjectView(R.id.list)
    @Optional
    public ListView list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built in onCreate, before onCreateView, so it exists when the list is
        // bound. It is kept on the fragment, so a recreated view reuses the same adapter.
        adapter = new BookMarkAdapter(getActivity(), BookFile.fromBundle(getArguments()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listview_layout, container, false);
        ButterKnife.inject(this, view);
        list.setAdapter(adapter);
        return view;
    }
}
