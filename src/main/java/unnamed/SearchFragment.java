/*
 * Builds a search box in code and hands it out as a single centered header item rather than
 * placing it in the fragment's own layout. onCreateView assembles a rounded container holding the
 * text input, with a clear button at the right and a back button at the left, both hidden at
 * first, and wires the editor, text and click listeners. applySearchQuery turns a query into a
 * filter list and opens it through MainActivity. getFilters returns the list built in
 * onCreateView, so it is null until the view exists.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import ir.zennetro.mybook.R;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.netobject.FilterListWrapper;
import ir.zennetro.presentation.components.MservicesActivity;
import ir.zennetro.presentation.views.EditText;

import java.util.ArrayList;

public class SearchFragment extends BaseFragment2 {

    public ImageView    backButton;
    public FrameLayout      searchContainer;
    public EditText         searchInput;
    public ArrayList< HeaderItem > filters;
    public ImageView        clearButton;

    /**
     * Created with the instance and attached to the input in onCreateView; the input's
     * IME_ACTION_SEARCH option gives the keyboard the search action it reacts to.
     */
    public TextView.OnEditorActionListener editorActionListener = new SearchEditorActionListener(this);

    public static MservicesActivity accessActivity(SearchFragment fragment) {
        return fragment.activity;
    }

    /**
     * Wraps the query in a new FilterListWrapper and opens it, passing 0 as the second argument.
     * The host activity must be a MainActivity, or the cast throws ClassCastException.
     */
    public void applySearchQuery(String query) {
        FilterListWrapper sl=new FilterListWrapper();
        sl.addOrUpdateQueryFilter(query);
        ((MainActivity) getActivity()).openFilter(sl,0);
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public boolean isSearchEnabled() {
        return false;
    }

    @Override
    public ArrayList< HeaderItem > getFilters() {
        return this.filters;
    }

    @Override
    public CharSequence getSubtitle() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_fragment1, container,
                false);
        ButterKnife.inject(this, view);
        // A fresh list each time the view is created; it ends up holding only the one search
        // header item.
        this.filters = new ArrayList<>();

        this.searchContainer = new FrameLayout(this.activity);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Equal margins on all four sides from actionbar_button_padding; getDimension gives
        // pixels, truncated to int.
        containerParams.setMargins(
                (int) getResources().getDimension(R.dimen.actionbar_button_padding),
                (int) getResources().getDimension(R.dimen.actionbar_button_padding),
                (int) getResources().getDimension(R.dimen.actionbar_button_padding),
                (int) getResources().getDimension(R.dimen.actionbar_button_padding));
        containerParams.gravity = Gravity.CENTER_VERTICAL;
        this.searchContainer.setLayoutParams(containerParams);
        // View.setBackground exists from API 16 (JELLY_BEAN), so on older devices the container,
        // and likewise the buttons and input below, get no background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) this.searchContainer.setBackground(ContextCompat
                .getDrawable(activity, R.drawable.shape_rounded_white));
        // Focusable in touch mode, so the container itself can hold focus.
        this.searchContainer.setFocusableInTouchMode(true);
        this.searchContainer.setFocusable(true);

        clearButton = new ImageView(this.activity);
        FrameLayout.LayoutParams clearParams = new FrameLayout.LayoutParams(
                (int) getResources().getDimension(R.dimen.search_clear_button_size),
                (int) getResources().getDimension(R.dimen.search_clear_button_size));
        clearParams.gravity = (Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        clearButton.setLayoutParams(clearParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) clearButton.setBackground(ContextCompat
                .getDrawable(activity, 2131034418));
        clearButton.setScaleType(ImageView.ScaleType.FIT_XY);
        clearButton.setImageDrawable(ContextCompat.getDrawable(activity,
                R.drawable.search_input_cancel));
        clearButton.setVisibility(View.GONE);

        searchInput = new EditText(this.activity);
        searchInput.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) searchInput.setBackground(ContextCompat
                .getDrawable(activity, 2131034418));
        // Left and right padding equal to the button size keeps the centered text clear of the
        // back and clear buttons, which sit at those edges with that same width.
        searchInput.setPadding((int) getResources().getDimension(R.dimen.search_clear_button_size),
                0,
                (int) getResources().getDimension(R.dimen.search_clear_button_size),
                0);
        searchInput.setGravity(Gravity.CENTER);
        searchInput.setHint(R.string.search_hint);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
        searchInput.setMaxLines(1);
        searchInput.setHintTextColor(ContextCompat.getColor(activity,
                R.color.hint_text_search_fragment));
        searchInput.setTextColor(ContextCompat.getColor(activity,
                R.color.text_search_fragment));
        // Uses COMPLEX_UNIT_PX because getDimension already returns pixels; a scaled unit would
        // convert the size a second time.
        searchInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.search_fragment_font_size));

        backButton = new ImageView(this.activity);
        FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams(
                (int) getResources().getDimension(R.dimen.search_clear_button_size),
                (int) getResources().getDimension(R.dimen.search_clear_button_size));
        backParams.gravity = (Gravity.LEFT | Gravity.CENTER_VERTICAL);
        backButton.setLayoutParams(backParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) backButton.setBackground(ContextCompat
                .getDrawable(activity, 2131034418));
        backButton.setScaleType(ImageView.ScaleType.FIT_XY);
        backButton.setImageDrawable(ContextCompat.getDrawable(activity,
                R.drawable.ic_action_back));
        backButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new SearchBackClickListener(this));

        // The input is added first, so in this FrameLayout the clear and back buttons are drawn
        // over it and get touches in their area before it does.
        this.searchContainer.addView(searchInput);
        this.searchContainer.addView(clearButton);
        this.searchContainer.addView(backButton);

        // The container goes only into filters, not into the inflated view; it appears wherever
        // the header item is placed.
        this.filters.add(new HeaderItem(0, BaseActionBar.POSITION_CENTER, this.searchContainer));
        // The window's soft input mode is set to stay hidden, then the input method is asked
        // directly to show the keyboard for the input.
        this.activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ((InputMethodManager) this.activity
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(searchInput, 0);
        // Listeners are attached last, once every child exists.
        searchInput.setOnEditorActionListener(this.editorActionListener);
        searchInput.addTextChangedListener(new SearchInputWatcher(this));
        clearButton.setOnClickListener(new ClearClickListener(this));
        return view;
    }
}
