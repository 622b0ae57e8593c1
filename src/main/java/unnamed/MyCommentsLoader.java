package unnamed;

import ir.zennetro.mybook.fragments.CommentsListFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

/**
 * Pages through the latest comments of all users (the list shown when no account is given).
 * Paging and errors are handled as for one account's comments; only the request differs.
 */
public class MyCommentsLoader extends CommentsListLoader {

    public MyCommentsLoader(CommentsListFragment fragment) {
        super(fragment);
    }

    @Override
    public void sendRequest() {
        Communicator.getBookService().getLastComments(PreferenceStore2.getInstance(this.fragment.getActivity()).getSession(),
                PreferenceStore2.getInstance(this.fragment.getActivity()).getTrackingData(), this.page, this.pageSize,
                new CommentsCallback(this));
    }
}
