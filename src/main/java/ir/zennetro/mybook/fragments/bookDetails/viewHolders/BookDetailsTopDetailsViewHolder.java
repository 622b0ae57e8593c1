/*
 * Holds the description panel of the book details screen. Unlike the top cell holder, it inflates
 * its own layout in the constructor and injects the views into itself there. After construction,
 * getContentView returns that view; the optional fields may be null when the layout lacks them.
 */
package ir.zennetro.mybook.fragments.bookDetails.viewHolders;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.presentation.views.ExpandablePanel;
import ir.zennetro.presentation.views.TextView;

import unnamed.BaseViewHolder;

public class BookDetailsTopDetailsViewHolder extends BaseViewHolder {

    public BookWrapper book;
    public Context context;
    public View rootView;
    @InjectView(2131296411)
    @Optional
    public TextView descriptionTextView;

    @InjectView(2131296700)
    @Optional
    public ExpandablePanel foo;

    @InjectView(2131296583)
    @Optional
    public View divider;
    
    /**
     * layoutInflater is inherited from BaseViewHolder, so super(context) must run first.
     */
    public BookDetailsTopDetailsViewHolder(Context context, BookWrapper book) {
        super(context);
        this.context = context;
        this.book = book;
        // Inflated with no parent and attachToRoot false, so the root is not added to any
        // container; the caller must attach it.
        rootView=layoutInflater.inflate(2131492956,null,false);

        // Must follow inflation, since the injector searches rootView for the ids.
        ButterKnife.inject(this, rootView);
    }

    @Override
    public View getContentView() {
        return rootView;
    }

}
