/*
 * Binds an AccountFragment to a view tree. inject looks up each id through the ButterKnife Finder,
 * casts the result into the matching public field of the fragment, and attaches a click listener
 * built with the fragment to the views that need one. Every lookup is optional, so an id missing
 * from the layout leaves its field null and its listener unset instead of failing. reset is the
 * teardown counterpart: it nulls the fields that inject assigned so the fragment stops holding
 * views. inject must run before any code reads those fields.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.ProfileImageView;
import ir.zennetro.presentation.views.TextView;

import unnamed.GiftCodeClickListener;
import unnamed.EmailClickListener;
import unnamed.PhoneClickListener;
import unnamed.AccountNicknameClickListener;
import unnamed.ChangePasswordClickListener;
import unnamed.TwitterClickListener;
import unnamed.AccountTelegramClickListener;
import unnamed.InstagramClickListener;
import unnamed.BlogClickListener;
import unnamed.ChangeProfileImageClickListener;
import unnamed.LogOutClickListener;
import unnamed.AccountContactClickListener;
import unnamed.AccountAboutUsClickListener;
import unnamed.AllCommentsClickListener;
import unnamed.MyFeedsClickListener;
import unnamed.AccountSubscriptionClickListener;
import unnamed.AccountCurrencyClickListener;
import unnamed.IncreaseWalletClickListener;

public class AccountFragment$$ViewInjector {
  /**
   * The one local view is reused for every lookup, so each assignment or null check must come
   * directly after its own findOptionalView call. Moving a lookup between a find and the code that
   * uses it would bind or wire the wrong view. The source argument is the object the Finder
   * searches for each id.
   */
  public static void inject(ButterKnife.Finder finder, final AccountFragment target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.account_wallet_credit_text);
    // This cast targets the project's own TextView type, while other fields use
    // android.widget.TextView. Each cast must match the field's declared type, and a layout view
    // of another class throws ClassCastException here at inject time. A null result casts without
    // error, which is what lets optional views stay null.
    target.accountWalletText = (ir.zennetro.presentation.views.TextView) view;
    view = finder.findOptionalView(source, R.id.account_increase_wallet_arrow);
    target.increaseWalletArrow = view;
    view = finder.findOptionalView(source, R.id.account_increase_wallet_text);
    target.increaseWalletText = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.logout_label);
    view = finder.findOptionalView(source, R.id.logout_layout_container);
    target.logoutLayoutContainer = view;
    view = finder.findOptionalView(source, R.id.ln_account_scroll);
    target.accountScroll = (ScrollView) view;
    view = finder.findOptionalView(source, R.id.tv_value_account_email);
    target.accountEmail = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.tv_label_account_email);
    target.accountEmailLabel = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.tv_value_account_phone);
    target.accountPhone = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.tv_label_account_phone);
    target.accountPhoneLabel = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.tv_value_account_nikname);
    target.accountNickname = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.imgProfile);
    target.imgProfile = (ProfileImageView) view;
    // imgProfile is both stored and made clickable. The listener is attached only when the view
    // exists, because calling setOnClickListener on null would throw a NullPointerException.
    if (view != null) {
      view.setOnClickListener(new ChangeProfileImageClickListener(target));
    }
    view = finder.findOptionalView(source, R.id.ln_followers_view_top_divider);
    target.topLineView = view;
    view = finder.findOptionalView(source, R.id.about_us_layout_container);
    view = finder.findOptionalView(source, R.id.logout_layout_divider);
    view = finder.findOptionalView(source, R.id.logout_layout);
    // The logout row gets a LogOutClickListener but is not kept in a field, so reset has nothing
    // to clear for it.
    if(view != null)
      view.setOnClickListener(new LogOutClickListener(target));
    view = finder.findOptionalView(source, R.id.accounts_title_en_label);
    view = finder.findOptionalView(source, R.id.accounts_title_fa_label);
    view = finder.findOptionalView(source, R.id.contact_us_layout_container);
    if(view != null) view.setOnClickListener(new AccountContactClickListener(target));
    view = finder.findOptionalView(source, R.id.contact_us_en_label);
    view = finder.findOptionalView(source, R.id.tv_text_contact_us);
    target.contactUsText = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.account_about_us_body);
    // The about-us body keeps a field reference as well as a listener, because the fragment later
    // hides it in onCreateView.
    target.aboutUs = view;
    if(view != null) view.setOnClickListener(new AccountAboutUsClickListener(target));
    view = finder.findOptionalView(source, R.id.account_about_us_view_line);
    target.aboutUsDivider = view;
    view = finder.findOptionalView(source, R.id.tv_activities_text);
    target.activitiesText = view;
    view = finder.findOptionalView(source, R.id.tv_activities_text_divider);
    target.activitiesTextDivider = view;
    view = finder.findOptionalView(source, R.id.tv_my_comments_text);
    target.myComments = view;
    if(view != null) view.setOnClickListener(new AllCommentsClickListener(target));
    view = finder.findOptionalView(source, R.id.tv_my_comments_text_divider);
    target.myCommentsDivider = view;
    view = finder.findOptionalView(source, R.id.tv_my_feeds_text);
    target.myFeeds = view;
    if(view != null) view.setOnClickListener(new MyFeedsClickListener(target));
    view = finder.findOptionalView(source, R.id.tv_my_feeds_badge_count);
    // Here TextView is the imported project type, not android.widget.TextView, and it matches the
    // myFeedsBadgeCount field.
    target.myFeedsBadgeCount = (TextView) view;
    view = finder.findOptionalView(source, R.id.tv_my_feeds_text_divider);
    target.myFeedsDivider = view;
    view = finder.findOptionalView(source, R.id.tv_subscription_text);
    target.subscriptionText = (TextView) view;
    view = finder.findOptionalView(source, R.id.tv_account_subscription_arrow);
    target.subscriptionArrow = view;
    view = finder.findOptionalView(source, R.id.tv_subscription_layout_container);
    target.subscriptionContainer = view;
    if(view != null) view.setOnClickListener(new AccountSubscriptionClickListener(target));
    view = finder.findOptionalView(source, R.id.currency_unit_panel);
    target.currencyPanel = view;
    if(view != null)view.setOnClickListener(new AccountCurrencyClickListener(target));
    view = finder.findOptionalView(source, R.id.currency_unit_tv);
    target.currencyUnitTv = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.currency_unit_panel_bottom_divider);
    target.currencyUnitPanelBottomDivider = view;
    view = finder.findOptionalView(source, R.id.tv_account_gift_code_arrow);
    target.giftArrow = view;
    view = finder.findOptionalView(source, R.id.tv_gift_code_text);
    target.giftText = (ir.zennetro.presentation.views.TextView) view;
    view = finder.findOptionalView(source, R.id.tv_account_change_pass_arrow);
    target.changePassArrow = view;
    view = finder.findOptionalView(source, R.id.tv_change_pass_text);
    target.changePassText = (ir.zennetro.presentation.views.TextView) view;
    view = finder.findOptionalView(source, R.id.ln_account_social_layout);
    target.socialLayout = view;
    // The remaining rows only receive listeners. The fragment reaches them through clicks, not
    // through fields, so reset has nothing to null for them.
    view = finder.findOptionalView(source, R.id.account_increase_wallet_layout);
    if(view != null) view.setOnClickListener(new IncreaseWalletClickListener(target));
    view = finder.findOptionalView(source, R.id.account_get_gift_layout);
    if(view != null) view.setOnClickListener(new GiftCodeClickListener(target));
    view = finder.findOptionalView(source, R.id.account_email_layout_container);
    if(view != null) view.setOnClickListener(new EmailClickListener(target));
    view = finder.findOptionalView(source, R.id.account_phone_layout_container);
    if(view != null) view.setOnClickListener(new PhoneClickListener(target));
    view = finder.findOptionalView(source, R.id.account_change_nickname_layout);
    if(view != null) view.setOnClickListener(new AccountNicknameClickListener(target));
    view = finder.findOptionalView(source, R.id.account_change_pass_layout);
    if(view != null) view.setOnClickListener(new ChangePasswordClickListener(target));
    view = finder.findOptionalView(source, R.id.linear_social_tw);
    if(view != null) view.setOnClickListener(new TwitterClickListener(target));
    view = finder.findOptionalView(source, R.id.linear_social_tl);
     if(view != null) view.setOnClickListener(new AccountTelegramClickListener(target));
    view = finder.findOptionalView(source, R.id.linear_social_in);
    if(view != null) view.setOnClickListener(new InstagramClickListener(target));
    view = finder.findOptionalView(source, R.id.linear_social_bl);
    if(view != null) view.setOnClickListener(new BlogClickListener(target));
  }

  /**
   * Nulls each field that inject assigns, which releases the view references once the view tree is
   * discarded. Calling inject again binds them anew. The click listeners set by inject stay
   * attached to the views themselves.
   */
  public static void reset(AccountFragment target) {
    target.accountWalletText = null;
    target.increaseWalletArrow = null;
    target.increaseWalletText = null;
    target.logoutLayoutContainer = null;
    target.accountScroll = null;
    target.accountEmail = null;
    target.accountEmailLabel = null;
    target.accountPhone = null;
    target.accountPhoneLabel = null;
    target.accountNickname = null;
    target.imgProfile = null;
    target.topLineView = null;
    target.contactUsText = null;
    target.aboutUs = null;
    target.aboutUsDivider = null;
    target.activitiesText = null;
    target.activitiesTextDivider = null;
    target.myComments = null;
    target.myCommentsDivider = null;
    target.myFeeds = null;
    target.myFeedsBadgeCount = null;
    target.myFeedsDivider = null;
    target.subscriptionText = null;
    target.subscriptionArrow = null;
    target.subscriptionContainer = null;
    target.currencyPanel = null;
    target.currencyUnitTv = null;
    target.currencyUnitPanelBottomDivider = null;
    target.giftArrow = null;
    target.giftText = null;
    target.changePassArrow = null;
    target.changePassText = null;
    target.socialLayout = null;
  }
}
