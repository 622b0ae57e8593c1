package unnamed;

import android.content.Context;

import ir.zennetro.mybook.core.MainActivity;

/**
 * Square audio book cover of the library lists; a tap goes through its presenter, which exists
 * once setActivity has been called.
 */
public class AudioBookCardView extends BookCoverStateView {
    public AudioCardPresenter presenter;

    public AudioBookCardView(Context context) {
        super(context);
        setAudioBookCover(true);
    }

    public void setActivity(MainActivity activity) {
        presenter = new AudioCardPresenter(activity, this);
    }

    public AudioCardPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }
}
