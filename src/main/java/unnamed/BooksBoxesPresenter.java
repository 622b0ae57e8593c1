package unnamed;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.StructuredText;

/**
 * List adapter of an essay box: one styled paragraph per row. A paragraph with a url opens, on a
 * tap, the box that PrivazoService TranslateUrl gives for it (BooksBoxesOwner), with the activity's
 * cancellable loading view shown meanwhile.
 */
public class BooksBoxesPresenter extends BaseAdapter {
    public final MainActivity activity;
    public final StructuredText[] essays;

    public BooksBoxesPresenter(MainActivity activity, StructuredText[] essays) {
        this.activity = activity;
        this.essays = essays == null ? new StructuredText[0] : essays;
    }

    /** The activity that shows the loading view while a paragraph's link is resolved. */
    public static MainActivity getLoadingView(BooksBoxesPresenter presenter) {
        return presenter.activity;
    }

    /** Where a resolved link is reported. */
    public static BooksBoxesPresenter getPresenter(BooksBoxesPresenter presenter) {
        return presenter;
    }

    public void hideLoading() {
        activity.dismissLoading();
    }

    /** Opens the box the link resolved to. */
    public void showBooks(BooksBoxesWrapper box) {
        if (box != null)
            activity.routeBooksBoxesDefault(box);
    }

    public void showError(String title, String message, String buttonText) {
        activity.showMessage(title, message, buttonText);
    }

    @Override
    public int getCount() {
        return essays.length;
    }

    @Override
    public StructuredText getItem(int position) {
        return essays[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ir.zennetro.presentation.views.TextView textView;
        if (convertView instanceof ir.zennetro.presentation.views.TextView) {
            textView = (ir.zennetro.presentation.views.TextView) convertView;
        } else {
            textView = new ir.zennetro.presentation.views.TextView(activity);
            int padding = (int) activity.getResources().getDimension(R.dimen.message_padding);
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            textView.setGravity(Gravity.RIGHT);
            textView.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT));
        }
        StructuredText essay = essays[position];
        textView.setText(essay.getText());
        textView.setTextColor(essay.getColor());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, essay.getSize(activity.getResources().getDimension(R.dimen.normal_text_size)));
        if (TextUtils.isEmpty(essay.url)) {
            textView.setOnClickListener(null);
            textView.setClickable(false);
        } else {
            textView.setOnClickListener(new BooksBoxesOwner(this, essay));
        }
        return textView;
    }
}
