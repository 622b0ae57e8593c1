/*
 * Drives the account screen. It inflates the layout, binds views through ButterKnife and fills
 * them from the account stored in PreferenceStore2, switching between the logged-in page and the
 * view holder's area. Row clicks open other pages, start Communicator requests for wallet, gift,
 * subscription or verification codes, or post external-link events. Each request is held in a
 * RequestListener field whose completed flag makes a second tap cancel it. EventBus events,
 * received between onStart and onStop, rebind parts of the page, and the scroll position scales
 * the profile image through applyScrollLayout.
 */
package ir.zennetro.mybook.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.core.MyBookApplication;
import ir.zennetro.mybook.dialogfragments.ChooseProfileImageDialog;
import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.mybook.taghchecore.data.request.OrderBookRequest;
import ir.zennetro.mybook.taghchecore.data.request.SendGiftRequest;
import ir.zennetro.mybook.taghchecore.data.response.OrderBookResponse;
import ir.zennetro.mybook.taghchecore.data.response.PostServiceResponse;
import ir.zennetro.mybook.taghchecore.data.response.UrlResponse;
import ir.zennetro.mybook.taghchecore.events.BookSubscriptionChangedEvent;
import ir.zennetro.mybook.taghchecore.events.ChangeCurrencyEvent;
import ir.zennetro.mybook.taghchecore.events.CreateNotifEvent;
import ir.zennetro.mybook.taghchecore.events.ExternalLinkEvent;
import ir.zennetro.mybook.taghchecore.events.LoggedInEvent;
import ir.zennetro.mybook.taghchecore.events.LoggedOutEvent;
import ir.zennetro.mybook.taghchecore.events.LoginFailedEvent;
import ir.zennetro.mybook.taghchecore.events.TryLoginWithPasswordEvent;
import ir.zennetro.mybook.viewholder.AccountViewHolder;
import ir.zennetro.presentation.components.LProgressWheel;
import ir.zennetro.presentation.views.ProfileImageView;

import java.io.File;

import unnamed.AccountPaymentCallback;
import unnamed.PreferenceStore;
import unnamed.LogoutConfirmListener;
import unnamed.PaymentUrlCallback;
import unnamed.ViewUtils;
import unnamed.VerificationCodeCallback;
import unnamed.PersianDigits;
import com.squareup.picasso.RequestCreator;
import unnamed.AccountResponseCallback;
import unnamed.SpannedTextBuilder;
import com.squareup.picasso.Target;
import unnamed.AppConfig;
import de.greenrobot.event.EventBus;
import android.support.v4.content.ContextCompat;
import unnamed.BookManager;
import unnamed.LoginViewListener;
import android.view.ViewTreeObserver;
import unnamed.PreferenceStore2;
import unnamed.StringUtils;
import unnamed.AppUtils;
import unnamed.RequestListener;
import unnamed.BaseFragment2;
import com.squareup.picasso.NetworkPolicy;
import unnamed.DialogHelper;
import com.squareup.picasso.MemoryPolicy;
import unnamed.AccountFragmentUpdater;
import com.squareup.picasso.Picasso;
import unnamed.AccountFragmentCallback;
import unnamed.AccountScrollListener;
import unnamed.AccountResumeTask;
import unnamed.PaymentRequestCallback;

/**
 * As a LoginViewListener it answers onSuccess with isAdded(), which tells the caller whether the
 * fragment is still attached to its activity.
 */
public class AccountFragment extends BaseFragment2 implements LoginViewListener {

  @InjectView(R.id.ln_account_scroll) @Optional public ScrollView accountScroll;
  @InjectView(R.id.tv_value_account_email) @Optional public TextView accountEmail;
  @InjectView(R.id.tv_label_account_email) @Optional public TextView accountEmailLabel;
  @InjectView(R.id.tv_value_account_phone) @Optional public TextView accountPhone;
  @InjectView(R.id.tv_label_account_phone) @Optional public TextView accountPhoneLabel;
  @InjectView(R.id.tv_value_account_nikname) @Optional public TextView accountNickname;
  @InjectView(R.id.imgProfile) @Optional public ProfileImageView imgProfile;
  @InjectView(R.id.ln_followers_view_top_divider) @Optional public View topLineView;
  /**
   * This row is built once per fragment instance in onCreateView and kept across view recreation,
   * because the null check there skips rebuilding it.
   */
  public View loadingContainer;
  @InjectView(R.id.logout_layout_container) @Optional public View logoutLayoutContainer;
  @InjectView(R.id.tv_text_contact_us) @Optional public TextView contactUsText;
  @InjectView(R.id.account_about_us_body) @Optional public View aboutUs;
  @InjectView(R.id.account_about_us_view_line) @Optional public View aboutUsDivider;
  @InjectView(R.id.tv_activities_text) @Optional public View activitiesText;
  @InjectView(R.id.tv_activities_text_divider) @Optional public View activitiesTextDivider;
  @InjectView(R.id.tv_my_comments_text) @Optional public View myComments;
  @InjectView(R.id.tv_my_comments_text_divider) @Optional public View myCommentsDivider;
  @InjectView(R.id.tv_my_feeds_text) @Optional public View myFeeds;
  @InjectView(R.id.tv_my_feeds_badge_count) @Optional public ir.zennetro.presentation.views.TextView myFeedsBadgeCount;
  @InjectView(R.id.tv_my_feeds_text_divider) @Optional public View myFeedsDivider;
  @InjectView(R.id.tv_subscription_text) @Optional public ir.zennetro.presentation.views.TextView subscriptionText;
  @InjectView(R.id.tv_account_subscription_arrow) @Optional public View subscriptionArrow;
  @InjectView(R.id.tv_subscription_layout_container) @Optional public View subscriptionContainer;
  @InjectView(R.id.account_wallet_credit_text) @Optional public ir.zennetro.presentation.views.TextView accountWalletText;
  @InjectView(R.id.currency_unit_panel) @Optional public View currencyPanel;
  @InjectView(R.id.currency_unit_tv) @Optional public TextView currencyUnitTv;
  @InjectView(R.id.currency_unit_panel_bottom_divider) @Optional public View currencyUnitPanelBottomDivider;
  @InjectView(R.id.tv_account_gift_code_arrow) @Optional public View giftArrow;
  @InjectView(R.id.tv_gift_code_text) @Optional public ir.zennetro.presentation.views.TextView giftText;
  @InjectView(R.id.tv_account_change_pass_arrow) @Optional public View changePassArrow;
  @InjectView(R.id.tv_change_pass_text) @Optional public ir.zennetro.presentation.views.TextView changePassText;
  @InjectView(R.id.ln_account_social_layout) @Optional public View socialLayout;

  @InjectView(R.id.account_increase_wallet_arrow) @Optional public View increaseWalletArrow;
  @InjectView(R.id.account_increase_wallet_text) @Optional public TextView increaseWalletText;

  /**
   * These targets are static so they outlive the fragment. Picasso keeps only weak references to
   * Target objects, and a target that gets garbage-collected would drop its load.
   */
  public static ProfileImageTarget avatarTarget = new ProfileImageTarget();
  public static ProfileImageTarget avatarThumbTarget = new ProfileImageTarget();
  /**
   * Each request field doubles as an in-progress marker. A non-null listener whose completed flag
   * is false means the row is showing its loading text, and tapping the row again cancels that
   * request.
   */
  public RequestListener<OrderBookResponse> increaseWalletRequest;
  public RequestListener<UrlResponse> giftRequest;
  public RequestListener<OrderBookResponse> subscriptionRequest;
  public RequestListener<PostServiceResponse> changePassRequest;

  /**
   * The vertical scroll position, saved in onPause and reset to 0 on login and logout.
   */
  public int scrollOffset = 0;
  /**
   * Added to MainActivity in onResume and removed in onPause, so scroll changes reach the fragment
   * only while it is resumed.
   */
  public ViewTreeObserver.OnScrollChangedListener scrollListener = new AccountScrollListener(this);
  public AccountViewHolder accountViewHolder;

  public AccountFragment() {
    // the instance is not stored
    new AccountFragmentCallback(this);
  }

  /**
   * The cast assumes the host activity is a MainActivity; any other host throws ClassCastException
   * here.
   */
  @OnClick(R.id.currency_unit_panel)
  @Optional
  public void changeCurrency() {
    ((MainActivity) activity).showCurrencyDialog(false);
  }

  @OnClick(R.id.account_change_nickname_layout)
  @Optional
  public void changeNicknameBtnListener() {
    activity.showPageSafely(new ChangeNicknameFragment());
  }

  @OnClick(R.id.account_change_pass_layout)
  @Optional
  public void changePassBtnListener() {
    String email = PreferenceStore2.getInstance(activity).getAccount().email;
    String haveMobile = PreferenceStore2.getInstance(activity).getAccount().phone;
    // Picks the flow from the stored contacts. With both an email and a phone, the change-password
    // page opens directly. With an email only, the code goes to the email. Without an email, the
    // code goes to the phone. For example, an email with an empty phone calls
    // sendVerificationCode(email, "").
    if (!AppUtils.isEmpty(email)) {
      if (!AppUtils.isEmpty(haveMobile)) {
        activity.showPageSafely(new ChangePassFragment());
      } else {
        sendVerificationCode(email, "");
      }
    } else {
      sendVerificationCode("", haveMobile);
    }
  }

  @OnClick(R.id.imgProfile)
  @Optional
  public void changeProfileImage() {
    // Profile image state 1 makes the tap a no-op. State 2 preloads the dialog with the locally
    // cropped image, and any other state opens the dialog with nothing preloaded.
    if (PreferenceStore.getInstance(activity).getProfileImageState() == 1) {
      return;
    }
    ChooseProfileImageDialog chooseProfileImageDialog = new ChooseProfileImageDialog();
    ((MainActivity) activity).getCroppedFile();
    if (PreferenceStore.getInstance(activity).getProfileImageState() == 2) {
      String croppedPath = ((MainActivity) activity).getCroppedPath();
      chooseProfileImageDialog.showLastImage = true;
      chooseProfileImageDialog.imageUrl = croppedPath;
    }
    chooseProfileImageDialog.show(getFragmentManager(), null);
  }

  @OnClick(R.id.account_get_gift_layout)
  @Optional
  public void giftCodeClicked() {
    // A tap while the previous gift request is still pending cancels it and restores the idle
    // hint, instead of starting a second request.
    if (giftRequest != null && !giftRequest.completed) {
      giftRequest.cancel();
      showGiftHint();
      return;
    }
    if (!AppUtils.hasSession()) {
      StringUtils.showMessage(this, R.string.must_logged_in, null, null);
      return;
    }
    // canRequestGift has the final say; when it refuses, nothing on screen changes.
    if (!AppUtils.canRequestGift(activity)) {
      return;
    }
    // The row switches to its loading look before sending: arrow hidden and loading text centred.
    // showGiftHint is the reverse.
    giftArrow.setVisibility(View.GONE);
    StringUtils.setText(this, R.string.loading, giftText);
    giftText.setGravity(Gravity.CENTER);

    // The listener is stored before the call, so a tap during the request finds it incomplete and
    // cancels it.
    giftRequest = new AccountPaymentCallback(this);
    Communicator.sendGift2(new SendGiftRequest(activity, 0), true, giftRequest);
  }

  @OnClick(R.id.account_increase_wallet_layout)
  @Optional
  public void increaseWalletBtn() {
    // This is the same toggle as the gift row: the next tap cancels a pending wallet request.
    if (increaseWalletRequest != null && !increaseWalletRequest.completed) {
      increaseWalletRequest.cancel();
      showIncreaseWalletHint();
      return;
    }
    if (!AppUtils.hasSession()) {
      StringUtils.showMessage(this, R.string.must_logged_in, null, null);
      return;
    }
    // Shows the loading look. Unlike the gift row, there is no canRequestGift check here.
    resetIncreaseWalletHint();
    increaseWalletRequest = new PaymentRequestCallback(this);
    Communicator.orderBook2(new OrderBookRequest(activity, 0, false), true, increaseWalletRequest);
  }

  @OnClick(R.id.logout_layout)
  @Optional
  public void logOutBtnListener() {
    // The dialog has no title. Logging out happens only through LogoutConfirmListener, after the
    // user confirms.
    activity.showConfirmDialog(null,
            getString(R.string.logout_message),
            getString(R.string.yes),
            getString(R.string.no),
            new LogoutConfirmListener(this));
  }

  @OnClick(R.id.contact_us_layout_container)
  @Optional
  public void linearContactUsClick() {
    String phone = PreferenceStore2.getInstance(getActivity()).getSupportPhone();
    Intent intent = new Intent(Intent.ACTION_DIAL);
    // The stored support phone is URI-encoded after the tel: scheme. ACTION_DIAL only fills in the
    // dialer and does not place the call.
    intent.setData(Uri.parse("tel:" + Uri.encode(phone)));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(getActivity(), getResources().getString(R.string.have_not_simcard), Toast.LENGTH_SHORT).show();
    }

  }

  @OnClick(R.id.account_about_us_body)
  @Optional
  public void linearAboutUsClick() {
    activity.showPageSafely(new AboutUsFragment());
  }

  @OnClick(R.id.tv_my_comments_text)
  @Optional
  public void allMyCommentsBtnListener() {
    // This row needs both a session and a stored account id. With a session but no id, the
    // feed_null message shows instead. The nickname is passed to showProfile twice.
    if (!AppUtils.hasSession()) {
      StringUtils.showMessage(this, R.string.must_logged_in, null, null);
      return;
    }
    Account account = PreferenceStore2.getInstance(activity).getAccount();
    if (!account.hasId()) {
      StringUtils.showMessage(this, R.string.feed_null, null, null);
      return;
    }
    ((MainActivity) activity).showProfile(ProfilePagerFragment.defaultTab, account.id, account.profileImageUri, account.nickname, account.nickname, account.isVerified);
  }

  @OnClick(R.id.tv_my_feeds_text)
  @Optional
  public void allMyFeedsBtnListener() {
    // Uses the same two guards as the comments row before opening the account's own feed.
    if (!AppUtils.hasSession()) {
      StringUtils.showMessage(this, R.string.must_logged_in, null, null);
      return;
    }
    Account account = PreferenceStore2.getInstance(activity).getAccount();
    if (!account.hasId()) {
      StringUtils.showMessage(this, R.string.feed_null, null, null);
      return;
    }
    ((MainActivity) activity).showMyFeed(account.id);
  }

  @OnClick(R.id.account_email_layout_container)
  @Optional
  public void linearEmailClick() {
    Account account = PreferenceStore2.getInstance(activity).getAccount();
    // An empty email opens the add page. Otherwise the remove page receives the email and
    // canDelete, which is true only when a phone is also stored.
    if (AppUtils.isEmpty(account.email)) {
      AddEmailFragment addEmailFragment = new AddEmailFragment();
      activity.showPageSafely(addEmailFragment);
    } else {
      RemoveEmailFragment removeEmailFragment = new RemoveEmailFragment();
      String email = account.email;
      boolean canDelete = !AppUtils.isEmpty(account.phone);
      Bundle args = new Bundle();
      args.putString(RemoveEmailFragment.emailArgKey, email);
      args.putBoolean(RemoveEmailFragment.canDeleteArgKey, canDelete);
      removeEmailFragment.setArguments(args);
      activity.showPageSafely(removeEmailFragment);
    }
  }

  @OnClick(R.id.account_phone_layout_container)
  @Optional
  public void linearPhoneClick() {
    Account account = PreferenceStore2.getInstance(activity).getAccount();
    // Mirrors the email row: here canDelete depends on whether an email is stored.
    if (AppUtils.isEmpty(account.phone)) {
      AddPhoneFragment addPhoneFragment = new AddPhoneFragment();
      activity.showPageSafely(addPhoneFragment);
    } else {
      RemovePhoneFragment removePhoneFragment = new RemovePhoneFragment();
      String phone = account.phone;
      boolean canDelete = !AppUtils.isEmpty(account.email);
      Bundle args = new Bundle();
      args.putString(RemovePhoneFragment.phoneArgKey, phone);
      args.putBoolean(RemovePhoneFragment.canDeleteArgKey, canDelete);
      removePhoneFragment.setArguments(args);
      activity.showPageSafely(removePhoneFragment);
    }
  }

  @OnClick(R.id.linear_social_tw)
  @Optional
  public void onTwitterClicked() {
    // Each social row logs an analytics event under the page title and the account_social label.
    // It then posts an ExternalLinkEvent rather than opening the link itself.
    DialogHelper.getInstance(activity).sendEvent((String) getTitle(),
            getResources().getString(R.string.account_social), "\u062a\u0648\u06cc\u06cc\u062a\u0631");
    EventBus.getDefault().post(new ExternalLinkEvent("https://twitter.com/example_store_news"));
  }

  @OnClick(R.id.linear_social_tl)
  @Optional
  public void onTelegramClicked() {
    DialogHelper.getInstance(activity).sendEvent((String) getTitle(),
            getResources().getString(R.string.account_social), "\u062a\u0644\u06af\u0631\u0627\u0645");
    EventBus.getDefault().post(new ExternalLinkEvent("https://telegram.me/example_store"));
  }

  @OnClick(R.id.linear_social_in)
  @Optional
  public void onInstagramClicked() {
    DialogHelper.getInstance(activity).sendEvent((String) getTitle(),
            getResources().getString(R.string.account_social), "\u0627\u06cc\u0646\u0633\u062a\u0627\u06af\u0631\u0627\u0645");
    EventBus.getDefault().post(new ExternalLinkEvent("https://instagram.com/example_store"));
  }

  @OnClick(R.id.linear_social_bl)
  @Optional
  public void onBlogClicked() {
    DialogHelper.getInstance(activity).sendEvent((String) getTitle(),
            getResources().getString(R.string.account_social), "\u0648\u0628\u0644\u0627\u06af");
    EventBus.getDefault().post(new ExternalLinkEvent("https://store.example/blog"));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_account, container, false);
    // inject must run before any field is used below. The unconditional calls that follow assume
    // every one of these views exists in fragment_account.
    ButterKnife.inject(this, view);

    // A fresh AccountViewHolder is made for each view tree. Its root then replaces every child of
    // logoutLayoutContainer, which must therefore be a ViewGroup, so recreating the view never
    // stacks a second copy.
    accountViewHolder = new AccountViewHolder(activity, this, false);
    accountViewHolder.applyTextColors();

    ((ViewGroup) logoutLayoutContainer).removeAllViews();
    ((ViewGroup) logoutLayoutContainer).addView(accountViewHolder.rootView);
    // The about, activities, comments and feeds rows start hidden. No code in this class makes
    // them visible again.
    aboutUs.setVisibility(View.GONE);
    aboutUsDivider.setVisibility(View.GONE);
    activitiesText.setVisibility(View.GONE);
    activitiesTextDivider.setVisibility(View.GONE);
    myComments.setVisibility(View.GONE);
    myCommentsDivider.setVisibility(View.GONE);
    myFeeds.setVisibility(View.GONE);
    myFeedsDivider.setVisibility(View.GONE);

    String supportPhone = PreferenceStore2.getInstance(getActivity()).getSupportPhone();
    // The same stored support phone that the contact row dials is shown here, after passing
    // through PersianDigits.toPersianDigits.
    contactUsText.setText(PersianDigits.toPersianDigits(supportPhone));

    socialLayout.setVisibility(View.GONE);
    // Built only while loadingContainer is null: a horizontal row account_item_height tall with
    // side padding. It holds the updating_account label in the accent colour and a spinning
    // progress wheel, 18 dp square with a 1 dp bar.
    if (loadingContainer == null) {
      LinearLayout.LayoutParams linearParams;
      LinearLayout linear = new LinearLayout(activity);

      linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(R.dimen.account_item_height)));
      linearParams.gravity = Gravity.CENTER;
      linear.setLayoutParams(linearParams);
      linear.setPadding((int) getResources().getDimension(R.dimen.darray_view_padding), 0,  (int) getResources().getDimension(R.dimen.darray_view_padding) , 0);
      linear.setOrientation(LinearLayout.HORIZONTAL);

      ir.zennetro.presentation.views.TextView labelText = new ir.zennetro.presentation.views.TextView(activity);
      linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      linearParams.setMargins(0, 0, ViewUtils.dpToPx(getResources().getDimension(R.dimen.between_scale_between_amight), activity), 0);
      linearParams.gravity = Gravity.CENTER;
      StringUtils.setText(this, R.string.updating_account, labelText);
      labelText.setTextColor(ContextCompat.getColor(activity, R.color.accent_color));
      labelText.setLayoutParams(linearParams);

      LProgressWheel wheel = new LProgressWheel(activity);
      linearParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(18.0f, activity), ViewUtils.dpToPx(18.0f, activity));
      linearParams.gravity = Gravity.CENTER;
      wheel.setBarColor(ContextCompat.getColor(activity, R.color.accent_color));
      wheel.setBarWidth(ViewUtils.dpToPx(1.0f, activity));
      wheel.spin();
      wheel.setLayoutParams(linearParams);

      linear.addView(labelText);
      linear.addView(wheel);

      loadingContainer = linear;
      View view2 = loadingContainer;
    }

    // Lays out the logged-in or logged-out state first, then starts a refresh only when the user
    // is logged in.
    updateLoginLayout();

    // update account details
    if (AppUtils.isLoggedIn(activity)) {
      // If a wallet request from the previous view is still pending, the new row is switched to
      // its loading look so it matches the request in flight.
      if (increaseWalletRequest != null && !increaseWalletRequest.completed) {
        resetIncreaseWalletHint();
      }
      // The updating row is shown while refreshLogin runs, and AccountResponseCallback receives
      // its result.
      loadingContainer.setVisibility(View.VISIBLE);
      Communicator.refreshLogin(new AccountResponseCallback(this));
    }
    return view;
  }

  @Override
  public boolean onSuccess(String msg) {
    return isAdded();
  }

  @Override
  public boolean onError(String msg) {
    if (isAdded())
      return true;
    if (AppUtils.isEmpty(msg))
      Toast.makeText(activity,
              activity.getResources().getString(R.string.ts_network_error),
              Toast.LENGTH_SHORT)
              .show();
    else
      Toast.makeText(activity,
              msg,
              Toast.LENGTH_SHORT)
              .show();
    return isAdded();
  }

  @Override
  public void dismiss() {

  }

  public void onEvent(LoggedInEvent event) {
    // The isAdded guard stops view access when an event arrives while the fragment is detached.
    if (!isAdded()) {
      return;
    }
    hideKeyboard();
    // After a login, the controls are re-enabled and the scroll returns to the top with the
    // profile image at full size. Then the layout, badge, current page and app config are
    // refreshed, in that order.
    accountViewHolder.enableControls();

    scrollOffset = 0;
    accountScroll.scrollTo(0, 0);
    applyScrollLayout(scrollOffset);

    updateLoginLayout();
    updateFeedsBadge();
    activity.showCurrentPage();
    AppConfig.getInstance().reload();
  }

  @Override
  public void onPause() {
    super.onPause();
    // The listener detach and scroll-listener removal mirror onResume. The scroll position is read
    // last and kept in scrollOffset.
    accountViewHolder.detachListener();
    ((MainActivity) activity).removeListener(scrollListener);

    scrollOffset = accountScroll.getScrollY();
  }

  @Override
  public void onResume() {
    super.onResume();
    accountViewHolder.attachListener();
    ((MainActivity) activity).addListener(scrollListener);
    // The task is posted to the current thread's queue, so AccountResumeTask runs only after
    // onResume has returned.
    new Handler().post(new AccountResumeTask(this));
    // report the screen view with the account id
    DialogHelper.getInstance(activity).sendEvent((String) getTitle(),
            getResources().getString(R.string.account_user_id),
            String.valueOf(PreferenceStore2.getInstance(activity).getAccount().id));
  }

  @Override
  public void onStart() {
    super.onStart();
    // EventBus throws if a subscriber registers twice, hence the isRegistered guard here and the
    // matching one in onStop.
    if (!EventBus.getDefault().isRegistered(this))
      EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    if (EventBus.getDefault().isRegistered(this))
      EventBus.getDefault().unregister(this);
  }

  /**
   * All three callbacks are empty, so a load into this target fetches the image without showing it
   * anywhere.
   */
  private static class ProfileImageTarget implements Target {

    @Override
    public void onBitmapLoaded(Bitmap bmp, Picasso.LoadedFrom info) { }

    @Override
    public void onBitmapFailed(Drawable errDrawable) { }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) { }
  }

  // Reloads both profile image sizes, bypassing the caches.
  public static void loadProfileImage(AccountFragment fragment) {
    // The sized URL, built at profile_menu_width in both dimensions, goes into avatarTarget, and
    // the full-size URL goes into avatarThumbTarget. NO_CACHE on both the memory and network
    // policies makes Picasso skip its memory cache and the disk cache when reading, so each load
    // goes to the network.
    Account account = PreferenceStore2.getInstance(fragment.activity).getAccount();
    RequestCreator thumbRequest = ViewUtils.getImageLoader(fragment.activity)
            .load(AppUtils.buildImageUrlWithDefaults(account.profileImageUri,
                    (int) fragment.getResources().getDimension(R.dimen.profile_menu_width),
                    (int) fragment.getResources().getDimension(R.dimen.profile_menu_width)));
    thumbRequest.memoryPolicy(MemoryPolicy.NO_CACHE, new MemoryPolicy[0]);
    thumbRequest.networkPolicy(NetworkPolicy.NO_CACHE, new NetworkPolicy[0]);
    thumbRequest.into(avatarTarget);
    RequestCreator fullRequest = ViewUtils.getImageLoader(fragment.activity)
            .load(AppUtils.buildFullImageUrl(account.profileImageUri));
    fullRequest.memoryPolicy(MemoryPolicy.NO_CACHE, new MemoryPolicy[0]);
    fullRequest.networkPolicy(NetworkPolicy.NO_CACHE, new NetworkPolicy[0]);
    fullRequest.into(avatarThumbTarget);
  }

  /**
   * Maps the scroll offset to the avatar's scale and the divider's shift, with W =
   * profile_menu_width in px. The 1.5 W check comes first so large offsets pin the divider at
   * -(account_top_line_view_y) - 1. For W = 200: offset 0 gives scale 1 and no shift; offset 50
   * gives scale 1 - 50/200 = 0.75; offset 250 hides the image and shifts the divider by -50;
   * offset 300 or more uses the fixed shift.
   */
  public final void applyScrollLayout(int offset) {
    if (!isAdded()) {
      return;
    }
    // Negative offsets count as 0.
    offset = Math.max(0, offset);
    if (offset >= (float) getResources().getDimension(R.dimen.profile_menu_width) * 3 / 2) {
      imgProfile.setScaleY(0);
      imgProfile.setScaleX(0);
      imgProfile.setVisibility(View.GONE);
      topLineView.setTranslationY(-getResources().getDimension(R.dimen.account_top_line_view_y) - 1);
    } else if (offset == 0) {
      imgProfile.setScaleY(1);
      imgProfile.setScaleX(1);
      topLineView.setTranslationY(0);
      imgProfile.setVisibility(View.VISIBLE);
    } else if (offset >= (float) getResources().getDimension(R.dimen.profile_menu_width)) {
      imgProfile.setScaleY(0);
      imgProfile.setScaleX(0);
      imgProfile.setVisibility(View.GONE);
      float delat = offset - (float) getResources().getDimension(R.dimen.profile_menu_width);
      topLineView.setTranslationY(-delat);
    } else {
      float value = Math.min(1, 1 - ((float) offset / (float) getResources().getDimension(R.dimen.profile_menu_width)));
      imgProfile.setScaleX(value);
      imgProfile.setScaleY(value);
      imgProfile.setVisibility(View.VISIBLE);
    }
  }

  public final void bindAccountDetails(boolean updatingImageFile) {
    Account account = PreferenceStore2.getInstance(activity).getAccount();
    // An empty email or phone clears the value text and swaps its label to a prompt, so the label
    // always says what the row does.
    if (AppUtils.isEmpty(account.email)) {
      accountEmail.setText("");
      accountEmailLabel.setText(getString(R.string.unregistered_email));
    } else {
      accountEmail.setText(account.email);
      accountEmailLabel.setText(getString(R.string.email));
    }
    if (AppUtils.isEmpty(account.phone)) {
      accountPhone.setText("");
      accountPhoneLabel.setText(getString(R.string.click_to_add_phone));
    } else {
      accountPhone.setText(PersianDigits.toPersianDigits(account.phone));
      accountPhoneLabel.setText(getString(R.string.phone));
    }
    accountNickname.setText(account.nickname);
    // The wallet line is built as HTML. The credit, divided by 10, is formatted by
    // PersianDigits.formatPrice with a unit string at textSize_text_view_small and wrapped in a
    // coloured font tag, followed by in_your_wallet.
    accountWalletText.setHtmlText(Html.fromHtml("<font color='#199693'>" + PersianDigits.formatPrice(account.credit / 10, false, "\u062a\u0648\u0645\u0627\u0646", (int) activity.getResources().getDimension(R.dimen.textSize_text_view_small)) + " </font>" + " " + getResources().getString(R.string.in_your_wallet)));
    bindProfileImage(account, updatingImageFile);
    bindSubscriptionText(account);
    // The currency row appears only once the restriction response has arrived. A restricted state
    // then shows the currency title, and any other state shows the display string.
    if (AppUtils.isRestrictionResponseReceived()) {
      currencyPanel.setVisibility(View.VISIBLE);
      currencyUnitPanelBottomDivider.setVisibility(View.VISIBLE);
      if (AppUtils.isRestricted()) {
        currencyUnitTv.setText(AppUtils.getCurrencyTitle());
      } else {
        currencyUnitTv.setText(AppUtils.getCurrencyDisplay());
      }
    } else {
      currencyPanel.setVisibility(View.GONE);
      currencyUnitPanelBottomDivider.setVisibility(View.GONE);
    }
  }

  public final void bindProfileImage(Account account, boolean updatingImage) {
    // A null account falls back to the stored one. An empty profileImageUri is passed through
    // unchanged; otherwise a sized URL at profile_menu_width is built. The cropped file's path is
    // passed only when that file exists, and an empty string otherwise. updatingImage fills two of
    // setProfileImage's parameters.
    if (account == null) {
      account = PreferenceStore2.getInstance(activity).getAccount();
    }
    int state = PreferenceStore.getInstance(activity).getProfileImageState();
    File file = ((MainActivity) activity).getCroppedFile();
    imgProfile.setProfileImage(state,
                AppUtils.isEmpty(account.profileImageUri) ? account.profileImageUri : AppUtils.buildImageUrlWithDefaults(account.profileImageUri, (int) getResources().getDimension(R.dimen.profile_menu_width), (int) getResources().getDimension(R.dimen.profile_menu_width)),
                file.exists() ? file.getPath() : "",
                account.id,
                account.nickname,
                updatingImage,
                updatingImage);
  }

  public final void bindSubscriptionText(Account account) {
    // A positive remaining time builds four spans at one text size: the active label, an opening
    // bracket, the remaining time in dark green, and the remaining label with a closing bracket.
    // All spans except the time are light green. Zero or negative time shows only the
    // buy-subscription text.
    if (account.subscriptionRemainingTime > 0) {
      SpannedTextBuilder ssb = new SpannedTextBuilder();
      ssb.append(getResources().getString(R.string.active), ContextCompat.getColor(activity, R.color.light_green_2),
              (int) getResources().getDimension(R.dimen.art_story_sample_samplarterm_text_size));
      ssb.append(" (", ContextCompat.getColor(activity, R.color.light_green_2),
              (int) getResources().getDimension(R.dimen.art_story_sample_samplarterm_text_size));
      ssb.append(PersianDigits.toPersianDigits(PersianDigits.formatRemainingTime(this.activity, account.subscriptionRemainingTime)),
              ContextCompat.getColor(activity, R.color.dark_green_2),
              (int) getResources().getDimension(R.dimen.art_story_sample_samplarterm_text_size));
      ssb.append(String.format(" %s)", getResources().getString(R.string.remaining)), ContextCompat.getColor(activity, R.color.light_green_2),
              (int) getResources().getDimension(R.dimen.art_story_sample_samplarterm_text_size));
      subscriptionText.setSpannableStringBuilder(ssb.build());
    } else {
      SpannedTextBuilder ssb = new SpannedTextBuilder();
      ssb.append(getResources().getString(R.string.buy_subscription_with_dot3),
              ContextCompat.getColor(activity, R.color.light_green_2),
              (int) getResources().getDimension(R.dimen.art_story_sample_samplarterm_text_size));
      subscriptionText.setSpannableStringBuilder(ssb.build());
    }
  }

  public void onEvent(LoginFailedEvent event) {
    if (!isAdded()) {
      return;
    }
    // A failed login only hides the keyboard and re-enables the holder's controls; the page layout
    // stays as it was.
    hideKeyboard();
    accountViewHolder.enableControls();
  }

  public void onEvent(LoggedOutEvent event) {
    if (!isAdded()) {
      return;
    }
    // Switches to the logged-out layout and returns the scroll, and its saved offset, to the top.
    updateLoginLayout();
    activity.showCurrentPage();
    scrollOffset = 0;
    accountScroll.scrollTo(0, 0);
  }

  public void onEvent(BookSubscriptionChangedEvent event) {
    if (!isAdded()) {
      return;
    }
    // A subscription change rebinds only the subscription text, from the account as it is now
    // stored.
    bindSubscriptionText(PreferenceStore2.getInstance(activity).getAccount());
  }

  public void onEvent(CreateNotifEvent event) {
    if (!isAdded()) {
      return;
    }
    // A new notification only recounts the feeds badge.
    updateFeedsBadge();
  }

  public void onEvent(TryLoginWithPasswordEvent event) {
    if (!isAdded()) {
      return;
    }
    // AccountFragmentUpdater is handed to the main thread with zero delay instead of running
    // inside the event callback.
    MyBookApplication.runOnMainThread(new AccountFragmentUpdater(this), 0L);
  }
  public void onEvent(ChangeCurrencyEvent event) {
    if (!isAdded()) {
      return;
    }
    // A currency change rebinds the whole account block, since the currency row is filled there.
    bindAccountDetails(false);
  }

  /**
   * This is the idle look of the change-password row: arrow back, text right-aligned.
   */
  public final void refreshChangePassHint() {
    changePassArrow.setVisibility(View.VISIBLE);
    changePassText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    StringUtils.setText(this, R.string.change_pass_loading, changePassText);
  }

  /**
   * Serves both verification paths of changePassBtnListener, whose calls pass an empty string for
   * the channel not used. As with the other rows, a second call while a request is pending cancels
   * it.
   */
  public final void sendVerificationCode(String email, String mobile) {
    if (changePassRequest != null && !changePassRequest.completed) {
      changePassRequest.cancel();
      refreshChangePassHint();
      return;
    }
    if (!AppUtils.hasSession()) {
      StringUtils.showMessage(this, R.string.must_logged_in, null, null);
      return;
    }
    changePassArrow.setVisibility(View.GONE);
    StringUtils.setText(this, R.string.loading, changePassText);
    changePassText.setGravity(Gravity.CENTER);

    // VerificationCodeCallback receives the email and mobile together with the fragment.
    changePassRequest = new VerificationCodeCallback(this, email, mobile);
    Communicator.resetPassword(email, mobile, changePassRequest);
  }

  @Optional
  @OnClick(R.id.tv_subscription_layout_container)
  public void subscriptionListener() {
    // A pending subscription request is cancelled by the next tap, which also restores the row's
    // idle look.
    if (subscriptionRequest != null && !subscriptionRequest.completed) {
      subscriptionRequest.cancel();
      showSubscriptionHint();
      return;
    }
    if (!AppUtils.hasSession()) {
      StringUtils.showMessage(this, R.string.must_logged_in, null, null);
      return;
    }
    subscriptionArrow.setVisibility(View.GONE);
    StringUtils.setText(this, R.string.loading, subscriptionText);
    subscriptionText.setGravity(Gravity.CENTER);

    subscriptionRequest = new PaymentUrlCallback(this);
    // This is the same orderBook2 call as the wallet row, but the extra boolean on
    // OrderBookRequest is set to true and PaymentUrlCallback handles the reply.
    Communicator.orderBook2(new OrderBookRequest(activity, 0, false, true), true, subscriptionRequest);
  }

  public final void updateLoginLayout() {
    // When logged in, the holder stops being retryable, the scroll page shows, and the holder's
    // container and the subscription row hide before the page is filled. When logged out, the
    // visibility is reversed and the holder is reset through resetToStart.
    if (AppUtils.isLoggedIn(activity)) {
      accountViewHolder.setRetryable(false);
      accountScroll.setVisibility(View.VISIBLE);
      logoutLayoutContainer.setVisibility(View.GONE);
      subscriptionContainer.setVisibility(View.GONE);
      bindAccountDetails(false);
    } else {
      accountViewHolder.setRetryable(true);
      accountScroll.setVisibility(View.GONE);
      logoutLayoutContainer.setVisibility(View.VISIBLE);
      accountViewHolder.resetToStart();
    }
  }

  @Override
  public CharSequence getTitle() {
    return getResources().getString(R.string.account_fragment_title);
  }

  public final void showIncreaseWalletHint() {
    // showIncreaseWalletHint and resetIncreaseWalletHint give the wallet row its idle and loading
    // looks. Each start or cancel of a wallet request goes through one of them.
    increaseWalletArrow.setVisibility(View.VISIBLE);
    StringUtils.setText(this, R.string.increase_wallet_loading, increaseWalletText);
    increaseWalletText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
  }

  public final void showGiftHint() {
    giftArrow.setVisibility(View.VISIBLE);
    StringUtils.setText(this, R.string.gift_loading, giftText);
    giftText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
  }

  public final void showSubscriptionHint() {
    // Unlike the other idle looks, this one rebuilds the row's text from the stored account, so it
    // shows the remaining time or the buy prompt again.
    subscriptionArrow.setVisibility(View.VISIBLE);
    subscriptionText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    bindSubscriptionText(PreferenceStore2.getInstance(activity).getAccount());
  }

  // Static forms used by the request callbacks.
  public static void refreshIncreaseWalletHint(AccountFragment fragment) {
    fragment.showIncreaseWalletHint();
  }

  public static void refreshSubscriptionHint(AccountFragment fragment) {
    fragment.showSubscriptionHint();
  }

  public static MainActivity getMainActivity(AccountFragment fragment) {
    // Casts without a check, so the fragment must be hosted by a MainActivity.
    return (MainActivity) fragment.activity;
  }

  public final void hideKeyboard() {
    // getView returns null before onCreateView and after the view is destroyed; in that case
    // nothing happens.
    View view = getView();
    if (view != null) {
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public final void resetIncreaseWalletHint() {
    increaseWalletArrow.setVisibility(View.GONE);
    StringUtils.setText(this, R.string.loading, increaseWalletText);
    increaseWalletText.setGravity(Gravity.CENTER);
  }

  public final void updateFeedsBadge() {
    BookManager bm = BookManager.getInstance(activity);
    // Counts the stored account's notifications through BookManager and caps the badge at 99, so
    // 150 shows as 99 after PersianDigits.toPersianDigits. A count of 0 hides the badge. The login
    // check runs last and hides the badge whatever the count.
    int count = bm.countNotifications(PreferenceStore2.getInstance(activity).getAccount().id, true);
    if (count > 0) {
      myFeedsBadgeCount.setText(PersianDigits.toPersianDigits(String.valueOf(Math.min(count, 99))));
      myFeedsBadgeCount.setVisibility(View.VISIBLE);
    } else {
      myFeedsBadgeCount.setVisibility(View.GONE);
    }
    if (!AppUtils.isLoggedIn(activity)) {
      myFeedsBadgeCount.setVisibility(View.GONE);
    }
  }

  @Override
  public int getDrawerItem() {
    return AppUtils.isLoggedIn(activity) ? 3 : 0;
  }

  @Override
  public CharSequence getToolbarTitle() {
    // When logged in, the toolbar shows the stored nickname instead of the page title.
    return AppUtils.isLoggedIn(activity)
            ? PreferenceStore2.getInstance(activity).getAccount().nickname
            : getResources().getString(R.string.account_fragment_title);
  }

  @Override
  public boolean isSearchEnabled() {
    return false;
  }

  @Override
  public boolean handleBack() {
    // Returns false before onCreateView has created the holder; after that, the holder decides.
    return accountViewHolder != null && accountViewHolder.handleBack();
  }
}
