/*
 * Builds a user's profile screen. onCreate reads the account from the fragment arguments and fills
 * a pager adapter with child list fragments. When an image id is present, it also creates two
 * action-bar header views: an avatar circle, and a nickname row with a verified tick. onCreateView
 * binds the tab strip and pager, attaches the adapter and selects currentTab. Tapping the avatar
 * header, which carries action id 4, reaches onPageAction and opens a large image dialog anchored
 * over it. createArguments writes the same bundle keys that onCreate reads.
 */
package ir.zennetro.mybook.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.OverlayCircleView;
import ir.zennetro.presentation.views.PagerSlidingTabStrip;

import java.util.ArrayList;

import unnamed.AnchorPosition;
import unnamed.AppUtils;
import unnamed.BaseActionBar;
import unnamed.BaseFragment2;
import unnamed.BigImageDialogFragment;
import unnamed.ContentPagerAdapter;
import unnamed.DialogHelper;
import unnamed.FontLoader;
import unnamed.HeaderItem;
import unnamed.PreferenceStore2;
import unnamed.ProfilePageChangeListener;
import unnamed.QuoteListFragment;
import android.support.v4.content.ContextCompat;
import unnamed.ViewUtils;

public class ProfilePagerFragment extends BaseFragment2 {
    /**
     * Static, so shared by every instance; onCreate increments all three counters each time it
     * builds the signed-in account's own profile.
     */
    private static int profileTabIndex = -1;
    public static int profileTabCount = 0;
    public static int defaultTab = 1;

    private int accountId;
    private String accountImageId;
    private String accountNickname;
    private String placeHolderName;
    private boolean accountVerified;

    @InjectView(R.id.tabs)
    @Optional
    public PagerSlidingTabStrip indicator;
    @InjectView(R.id.profilePager)
    @Optional
    public ViewPager viewPager;
    private ContentPagerAdapter pagerAdapter;
    private ArrayList<HeaderItem> headerViews;
    /**
     * Takes the shared defaultTab when the instance is constructed; onCreate overwrites it from
     * the arguments, and again for the signed-in account's own profile.
     */
    public int currentTab = defaultTab;

    /**
     * Vertical inset around the avatar in dp; onCreate pads the header by it and onPageAction
     * shrinks the dialog anchor by the same amount, so both use this one value.
     */
    private int overlayPaddingDp = 5;

    @Override
    public ArrayList<HeaderItem> getPages() {
        // Null until onCreate runs; it stays an empty list when the account id is -1 or no image
        // id was given.
        return headerViews;
    }

    @Override
    public int getScreenId() {
        return 4;
    }

    @Override
    public int getBackgroundColor() {
        return ContextCompat.getColor(activity, R.color.dialog_background);
    }

    @Override
    public CharSequence getTitle() {
        PreferenceStore2 store = PreferenceStore2.getInstance(activity);
        // The signed-in account from the preference store decides between the private and public
        // title; onCreate and onResume make the same comparison.
        if (accountId == store.getAccount().id)
            return getResources().getString(R.string.action_bar_private_profile);
        else
            return getResources().getString(R.string.action_bar_public_profile);
    }

    @Override
    public CharSequence getSubtitle() {
        return accountNickname;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before the base onCreate runs, so the account fields are already set
        // while it executes; a missing ACCOUNT_ID gives -1, which later suppresses the header
        // views.
        Bundle args = getArguments();
        if (args != null) {
            currentTab = args.getInt("DEFAULT_TAB", defaultTab);
            accountId = args.getInt("ACCOUNT_ID", -1);
            accountImageId = args.getString("ACCOUNT_IMAGE_ID");
            accountNickname = args.getString("ACCOUNT_NICKNAME");
            placeHolderName = args.getString("PLACE_HOLDER_NAME");
            accountVerified = args.getBoolean("ACCOUNT_VERIFIED", false);
        }

        super.onCreate(savedInstanceState);

        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();

        PreferenceStore2 store = PreferenceStore2.getInstance(activity);
        // Only the signed-in user's own profile gets the extra given-likes tab, placed first, so
        // tabs are given likes 0, published 1, comments 2 here, and published 0, comments 1
        // otherwise.
        if (accountId == store.getAccount().id) {
            QuoteListFragment givenLikesFragment = new QuoteListFragment();
            givenLikesFragment.setArguments(QuoteListFragment.createArgumentsWithLikes(accountId, true));
            fragments.add(givenLikesFragment);
            titles.add(getResources().getString(R.string.action_bar_given_quotes));

            // These static counters persist across instances, and currentTab then takes the
            // incremented defaultTab, replacing any tab from the arguments; e.g. on the first
            // own-profile creation defaultTab goes from 1 to 2, selecting the comments tab.
            profileTabIndex++;
            profileTabCount++;
            defaultTab++;
            currentTab = defaultTab;
        }

        QuoteListFragment quoteListFragment = new QuoteListFragment();
        quoteListFragment.setArguments(QuoteListFragment.createArguments(accountId));

        CommentsListFragment commentsListFragment = new CommentsListFragment();
        commentsListFragment.setArguments(CommentsListFragment.newInstance(accountId));

        fragments.add(quoteListFragment);
        titles.add(getResources().getString(R.string.action_bar_published_quotes));

        fragments.add(commentsListFragment);
        titles.add(getResources().getString(R.string.user_comments));

        FragmentManager manager = getChildFragmentManager();
        // Built on the child fragment manager, so the pages are children of this fragment.
        pagerAdapter = new ContentPagerAdapter(manager, fragments, titles);

        headerViews = new ArrayList<>();
        // Both header views are built only when an account id was supplied and the image id is
        // non-empty.
        if (accountId != -1 && !AppUtils.isNullOrEmpty(accountImageId)) {
            OverlayCircleView germView = new OverlayCircleView(activity);
            // With padding p in px, the avatar's box is quickview width plus horizontal padding
            // minus 2p wide and quickview width tall; e.g. with p of 10 px, the image itself is
            // set to quickview width minus 20 px.
            int padding = ViewUtils.dpToPx(overlayPaddingDp, activity);
            LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.ab_quickview_width) + (int) activity.getResources().getDimension(R.dimen.ab_horizontal_padding) - (int) padding * 2,
                    (int) getResources().getDimension(R.dimen.ab_quickview_width));

            // Right padding equals the action-bar horizontal padding, and top and bottom equal p;
            // onPageAction subtracts these same insets from the view bounds.
            germView.setPadding(0, padding, (int) activity.getResources().getDimension(R.dimen.ab_horizontal_padding), padding);
            germView.getCurrentImage().setImageWidth((int) getResources().getDimension(R.dimen.ab_quickview_width) - (padding * 2));
            germView.setLayoutParams(imageLayoutParams);
            germView.getCurrentImage().loadImage(AppUtils.buildImageUrl(accountImageId,
                            (int) getResources().getDimension(R.dimen.placeholder_image_dimen),
                            (int) getResources().getDimension(R.dimen.placeholder_image_dimen)),
                    "", accountId, placeHolderName, false, true, true);
            // Action id 4 is the value onPageAction switches on to open the large image.
            headerViews.add(new HeaderItem(4, BaseActionBar.POSITION_LEFT, germView));

            LinearLayout buildInfoLayout = new LinearLayout(activity);
            FrameLayout.LayoutParams infoLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            infoLayoutParams.setMargins((int) activity.getResources().getDimension(R.dimen.user_desc_margin_horizontal), 0, (int) activity.getResources().getDimension(R.dimen.user_desc_margin_horizontal), 0);
            buildInfoLayout.setLayoutParams(infoLayoutParams);
            buildInfoLayout.setOrientation(LinearLayout.HORIZONTAL);
            buildInfoLayout.setGravity(Gravity.CENTER);


            TextView accountNicknameTextView = new ir.zennetro.presentation.views.TextView(activity);
            LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            accountNicknameTextView.setLayoutParams(textLayoutParams);
            accountNicknameTextView.setText(accountNickname);
            accountNicknameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.user_nickname));
            accountNicknameTextView.setMaxLines(1);
            accountNicknameTextView.setEllipsize(TextUtils.TruncateAt.END);

            ImageView verifiedAccountIcon = new ImageView(activity);
            LinearLayout.LayoutParams verifiedImageLayoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.dialog_verified_account_icon_size), (int) getResources().getDimension(R.dimen.dialog_verified_account_icon_size));
            verifiedImageLayoutParams.setMargins(0, 0, (int) getResources().getDimension(R.dimen.text_layout_padding), 0);
            verifiedAccountIcon.setLayoutParams(verifiedImageLayoutParams);
            verifiedAccountIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_tick));

            // Verified accounts get the verified colour and a visible tick; others use the primary
            // text colour, and the tick is GONE, taking no space in the row.
            if (accountVerified) {
                accountNicknameTextView.setTextColor(ContextCompat.getColor(activity, R.color.verified_account));
                verifiedAccountIcon.setVisibility(View.VISIBLE);
            } else {
                accountNicknameTextView.setTextColor(ContextCompat.getColor(activity, R.color.text_primary));
                verifiedAccountIcon.setVisibility(View.GONE);
            }

            // The tick is added first, so it precedes the nickname in the row's layout direction.
            buildInfoLayout.addView(verifiedAccountIcon);
            buildInfoLayout.addView(accountNicknameTextView);

            headerViews.add(new HeaderItem(0, BaseActionBar.POSITION_CENTER, buildInfoLayout));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_fragment_layout, container, false);

        // The layout must contain the tabs and profilePager ids, because these optional bindings
        // are dereferenced right after.
        ButterKnife.inject(this, view);

        viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager);

        indicator.setTypeface(FontLoader.getTypeface(getContext(), "Nazanintar"), Typeface.NORMAL);

        // currentTab indexes the pages list; e.g. own profile with currentTab 2 opens the comments
        // page.
        viewPager.setCurrentItem(currentTab);
        // One less than the page count keeps every page alive: with three pages the limit is 2, so
        // no page is torn down while swiping.
        viewPager.setOffscreenPageLimit(pagerAdapter.fragments.size() - 1);
        viewPager.addOnPageChangeListener(new ProfilePageChangeListener(this));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        PreferenceStore2 store = PreferenceStore2.getInstance(activity);
        // Sends an event labelled private or public profile, using the same comparison as
        // getTitle, with the account id as a string.
        DialogHelper.getInstance(activity).sendEvent(accountId == store.getAccount().id ?
                        getResources().getString(R.string.action_bar_private_profile) :
                        getResources().getString(R.string.action_bar_public_profile),
                getResources().getString(R.string.action_bar_title_profile), String.valueOf(accountId));
    }

    @Override
    public boolean isTabBarEnabled() {
        return true;
    }

    @Override
    public void onPageAction(View targetView, int viewId) {
        switch (viewId) {
            case 4:
                BigImageDialogFragment fragment = new BigImageDialogFragment();
                // targetView must implement BigImageDialogFragment.DismissListener, or this cast
                // throws ClassCastException.
                fragment.listener = (BigImageDialogFragment.DismissListener) targetView;

                int overlayPaddingPx = ViewUtils.dpToPx(overlayPaddingDp, activity);

                // The anchor starts as the header view's bounds and drops the padding set in
                // onCreate: the horizontal padding comes off the width, and p comes off top and
                // bottom; e.g. y 0 and height 100 with p 10 give y 10 and height 80.
                AnchorPosition anchorPosition = ViewUtils.getViewBounds(targetView);
                anchorPosition.width -= (int) activity.getResources().getDimension(R.dimen.ab_horizontal_padding);
                anchorPosition.y += overlayPaddingPx;
                anchorPosition.height -= overlayPaddingPx * 2;

                String largeImageUrl = AppUtils.buildImageUrlWithDefaults(accountImageId,
                        (int) getResources().getDimension(R.dimen.placeholder_image_dimen),
                        (int) getResources().getDimension(R.dimen.placeholder_image_dimen));
                String smallImageUrl = AppUtils.buildDefaultImageUrl(accountImageId);

                fragment.putArguments(largeImageUrl, smallImageUrl, anchorPosition, true);
                fragment.show(getChildFragmentManager(), "ProfileFragment");
                break;
        }
    }

    public static Bundle createArguments(int tab, int accountId, String accountImageId, String accountNickname,
                                         String placeHolderName, boolean verifiedAccount) {
        // Keys must match those read in onCreate; for the signed-in account's own profile,
        // onCreate replaces the tab given here.
        Bundle args = new Bundle();
        args.putInt("DEFAULT_TAB", tab);
        args.putInt("ACCOUNT_ID", accountId);
        args.putString("ACCOUNT_IMAGE_ID", accountImageId);
        args.putString("ACCOUNT_NICKNAME", accountNickname);
        args.putString("PLACE_HOLDER_NAME", placeHolderName);
        args.putBoolean("ACCOUNT_VERIFIED", verifiedAccount);
        return args;
    }
}
