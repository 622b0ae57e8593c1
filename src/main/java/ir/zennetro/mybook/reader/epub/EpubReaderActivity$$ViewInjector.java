/*
 * Connects an EpubReaderActivity to its inflated layout. inject looks up each view by resource id
 * through a ButterKnife Finder, stores it in a field of the activity, and for interactive views
 * attaches a click listener built around that same activity. reset clears those fields again. The
 * two methods work as a pair: reset nulls exactly the fields inject assigns, in the same order.
 * Lookups come in two kinds: optional ones that may leave a field null, and required ones that
 * throw when the id is absent from the layout.
 */
package ir.zennetro.mybook.reader.epub;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.reader.epub.ui.OverlayImageFrame;
import ir.zennetro.presentation.components.LProgressWheel;
import ir.zennetro.presentation.views.AlphaAnimatingLayout;
import ir.zennetro.presentation.views.BookCoverImageView;
import ir.zennetro.presentation.views.Button;
import ir.zennetro.presentation.views.TextView;
import ir.zennetro.presentation.views.ZoomImageView;
import ir.privazo.privazo_epub.view.Triangle;

import unnamed.WhiteModeClickListener;
import unnamed.ChangeFontClickListener;
import unnamed.FontChangeClickListener;
import unnamed.AdobeArabicFontListener;
import unnamed.FontChangeClickListener2;
import unnamed.FontChangeListener;
import unnamed.FontRadioClickListener;
import unnamed.FontChangeListener2;
import unnamed.FontChangeListener3;
import unnamed.BadrFontListener;
import unnamed.BuyFullVersionClickListener;
import unnamed.JumpButtonClickListener;
import unnamed.JumpButtonClickListener2;
import unnamed.FindPrevClickListener;
import unnamed.NextSearchListener;
import unnamed.NpFrameListener;
import unnamed.NoteContentClickListener;
import unnamed.IncreaseBrightnessListener;
import unnamed.DecreaseBrightnessListener;
import unnamed.IncreaseFontClickListener;
import unnamed.DecreaseFontSizeListener;
import unnamed.HomeClickListener2;
import unnamed.IncreaseLineSpacingListener;
import unnamed.DecreaseLineSpacingListener;
import unnamed.ResetConfigurationListener;
import unnamed.EpubStopSearchClickListener;
import unnamed.SettingClickListener;
import unnamed.SearchClickListener2;
import unnamed.OpenContentClickListener;
import unnamed.LargeImageClickListener;
import unnamed.NightModeListener;
import unnamed.GrayModeListener;
import unnamed.SepiaClickListener;

public class EpubReaderActivity$$ViewInjector
{
    /**
     * Fills the target's view fields from source, which the Finder searches in its own way, for
     * example as an activity or as a view. Each required lookup passes a description naming a
     * handler method, which ButterKnife puts into the exception message when the id is missing.
     * That exception stops inject part way, so fields bound earlier stay set and later ones stay
     * untouched. Casts such as (SeekBar) throw ClassCastException when the layout holds a
     * different widget class under that id.
     */
    public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.reader.epub.EpubReaderActivity target, Object source)
    {
        // Optional lookups return null when the id is not in the layout, so the activity must
        // check these fields before use. Casting a null result is harmless and leaves the field
        // null.
        target.rootView = (ViewGroup) finder.findOptionalView(source, R.id.root);
        target.frameEpubView = finder.findOptionalView(source, R.id.frame_epub_view);
        target.loadingPage = finder.findOptionalView(source, R.id.loadingPagePanel);
        target.loadingPageLine = finder.findOptionalView(source, R.id.lay_loading_line);
        target.loadingPageCover = (BookCoverImageView)finder.findOptionalView(source, R.id.loadingPageBookCover);
        target.loadingPageText = (TextView)finder.findOptionalView(source, R.id.loadingPageText);
        target.loadingPageProgress = (LProgressWheel)finder.findOptionalView(source, R.id.loadingPageProgress);
        target.bigImageContainer = (FrameLayout)finder.findOptionalView(source, R.id.frame_big_image_container);
        target.imgBigImage = (ZoomImageView)finder.findOptionalView(source, R.id.img_big_image);
        target.imgBackground = finder.findOptionalView(source, R.id.img_background);
        target.panelBottom = (AlphaAnimatingLayout)finder.findOptionalView(source, R.id.panel_bottom);
        target.triangle = (Triangle)finder.findOptionalView(source, R.id.img_triangle);
        target.panelBuyFrame = finder.findOptionalView(source, R.id.panel_buy_frame);
        // Scratch reference reused for each required view that needs both a typed field and a
        // listener. The lookup result is cast into the field, and the same object then receives
        // the listener. Required lookups never return null, so no null check precedes
        // setOnClickListener.
        View _innerView;
        _innerView = finder.findRequiredView(source, R.id.btn_panel_buy, "method 'buyFullVersionClick'");
        target.btnPanelBuy = ( (Button) _innerView );
        _innerView.setOnClickListener(new BuyFullVersionClickListener(target));
        _innerView = finder.findRequiredView(source, R.id.btn_panel_home, "method 'onHomeClick'");
        target.homeBtn = ( (ImageButton) _innerView );
        _innerView.setOnClickListener(new HomeClickListener2(target));
        _innerView = finder.findRequiredView(source, R.id.btn_panel_settings, "method 'onSettingClick'");
        target.settingBtn = ( (ImageButton) _innerView );
        _innerView.setOnClickListener(new SettingClickListener(target));
        _innerView = finder.findRequiredView(source, R.id.btn_panel_search, "method 'openSearchPanel'");
        target.searchBtn = ( (ImageButton) _innerView );
        _innerView.setOnClickListener(new SearchClickListener2(target));
        _innerView = finder.findRequiredView(source, R.id.btn_panel_content, "method 'openContentFragment'");
        target.contentBtn = ( (ImageButton) _innerView );
        _innerView.setOnClickListener(new OpenContentClickListener(target));
        _innerView = finder.findRequiredView(source, R.id.img_large_image, "method 'imgLargeImageClick'");
        target.imgLargeImage = ( (ImageView) _innerView );
        _innerView.setOnClickListener(new LargeImageClickListener(target));
        // The four overlay frames for the night, gray, sepia and white modes are each required,
        // and each gets its own listener class.
        _innerView = finder.findRequiredView(source, R.id.night_mode, "method 'switchToNightMode'");
        target.nightMode = ( (OverlayImageFrame) _innerView );
        _innerView.setOnClickListener(new NightModeListener(target));
        _innerView = finder.findRequiredView(source, R.id.gray_mode, "method 'switchToGrayMode'");
        target.grayMode = ( (OverlayImageFrame) _innerView );
        _innerView.setOnClickListener(new GrayModeListener(target));
        _innerView = finder.findRequiredView(source, R.id.sepia_mode, "method 'switchToSepiaMode'");
        target.sepiaMode = ( (OverlayImageFrame) _innerView );
        _innerView.setOnClickListener(new SepiaClickListener(target));
        _innerView = finder.findRequiredView(source, R.id.white_mode, "method 'switchToWhiteMode'");
        target.whiteMode = ( (OverlayImageFrame) _innerView );
        _innerView.setOnClickListener(new WhiteModeClickListener(target));
        target.settingPanel = (AlphaAnimatingLayout)finder.findOptionalView(source, R.id.panel_setting);
        target.settingBrightnessSeekBar = (SeekBar)finder.findOptionalView(source, R.id.setting_brightness_seek_bar);
        target.changeFontPanel = (AlphaAnimatingLayout)finder.findOptionalView(source, R.id.panel_changeFont);
        target.fontScrollView = (ScrollView)finder.findOptionalView(source, R.id.scrollView);
        target.txtFontName = (TextView)finder.findOptionalView(source, R.id.txtFont);
        // Kept as a plain View with no cast, so any widget class under this id is accepted. The
        // listener is attached through the field just assigned.
        target.fontBtn = finder.findRequiredView(source, R.id.btn_panel_font, "method 'onChangeFontClick'");
        target.fontBtn.setOnClickListener(new ChangeFontClickListener(target));
        target.fontLine = finder.findOptionalView(source, R.id.image_font_line);
        // All eight font radio buttons carry the description 'changeFont', yet each gets its own
        // listener class, built with target. Adding a font means a new radio id, a new field, a
        // new listener and a matching null assignment in reset, so that reset keeps clearing every
        // field inject assigns.
        _innerView = finder.findRequiredView(source, R.id.rbtn_font_nazanin, "method 'changeFont'");
        target.rbtnFontNazanintar = ( (RadioButton) _innerView );
        _innerView.setOnClickListener(new FontChangeClickListener(target));
        _innerView = finder.findRequiredView(source, R.id.rbtn_font_adobe_aeabic, "method 'changeFont'");
        target.rbtnFontAdobeArabic = ( (RadioButton) _innerView );
        _innerView.setOnClickListener(new AdobeArabicFontListener(target));
        _innerView = finder.findRequiredView(source, R.id.rbtn_font_mitra, "method 'changeFont'");
        target.rbtnFontMitra = ( (RadioButton) _innerView );
        _innerView.setOnClickListener(new FontChangeClickListener2(target));
        _innerView = finder.findRequiredView(source, R.id.rbtn_font_roya, "method 'changeFont'");
        target.rbtnFontRoya = ( (RadioButton) _innerView );
        _innerView.setOnClickListener(new FontChangeListener(target));
        _innerView = finder.findRequiredView(source, R.id.rbtn_font_traffic, "method 'changeFont'");
        target.rbtnFontTraffic = ( (RadioButton) _innerView );
        _innerView.setOnClickListener(new FontRadioClickListener(target));
        _innerView = finder.findRequiredView(source, R.id.rbtn_font_yaqout, "method 'changeFont'");
        target.rbtnFontYaqout = ( (RadioButton) _innerView );
        _innerView.setOnClickListener(new FontChangeListener2(target));
        _innerView = finder.findRequiredView(source, R.id.rbtn_font_zar, "method 'changeFont'");
        target.rbtnFontZar = ( (RadioButton) _innerView );
        _innerView.setOnClickListener(new FontChangeListener3(target));
        _innerView = finder.findRequiredView(source, R.id.rbtn_font_badr, "method 'changeFont'");
        target.rbtnFontBadr = ( (RadioButton) _innerView );
        _innerView.setOnClickListener(new BadrFontListener(target));
        target.panelTop = (AlphaAnimatingLayout)finder.findOptionalView(source, R.id.panel_top);
        target.upPanelButtonsContainer = finder.findOptionalView(source, R.id.up_panel_buttons_container);
        target.linearEpubPageInfoBackground = finder.findOptionalView(source, R.id.lay_epub_page_info_background);
        target.frameEpubPageInfoContainer = finder.findOptionalView(source, R.id.frame_epubPageInfoContainer);
        target.txtTocInfo = (TextView)finder.findOptionalView(source, R.id.txt_toc_page_info);
        target.txtTocPageNo = (TextView)finder.findOptionalView(source, R.id.txt_toc_page_no);
        target.seekBar = (SeekBar)finder.findOptionalView(source, R.id.seekBar);
        // The next and previous jump icons share the description 'jumpButtonClicked' but get
        // separate listener classes, JumpButtonClickListener and JumpButtonClickListener2.
        _innerView = finder.findRequiredView(source, R.id.img_next_page_jump, "method 'jumpButtonClicked'");
        target.nextPageIcon = ( (ImageView) _innerView );
        _innerView.setOnClickListener(new JumpButtonClickListener(target));
        _innerView = finder.findRequiredView(source, R.id.img_previous_page_jump, "method 'jumpButtonClicked'");
        target.previousPageIcon = ( (ImageView) _innerView );
        _innerView.setOnClickListener(new JumpButtonClickListener2(target));
        target.searchButtonsPanel = (AlphaAnimatingLayout)finder.findOptionalView(source, R.id.panel_search_buttons);
        // Like fontBtn, both search arrows are stored as plain View fields, and their listeners
        // are attached through those fields.
        target.imgPrevSearch = finder.findRequiredView(source, R.id.img_prev_search, "method 'onFindPrev'");
        target.imgPrevSearch.setOnClickListener(new FindPrevClickListener(target));
        target.imgNextSearch = finder.findRequiredView(source, R.id.img_next_search, "method 'onFindNext'");
        target.imgNextSearch.setOnClickListener(new NextSearchListener(target));
        target.centerBrightnessView = finder.findOptionalView(source, R.id.centerBrightnessView);
        target.centerBrightnessSeekBar = (SeekBar)finder.findOptionalView(source, R.id.centerBrightnessSeekBar);
        target.npFrame = finder.findOptionalView(source, R.id.np_frame);
        // npFrame and npTxtNote are the only optional views that get listeners, so each listener
        // is attached only when its lookup found the view. Without this check, a layout lacking
        // np_frame would throw NullPointerException here.
        if (target.npFrame != null) {
            target.npFrame.setOnClickListener(new NpFrameListener(target));
        }
        target.npInnerFrame = finder.findOptionalView(source, R.id.np_inner_rect);
        target.npInnerFrameBackground = finder.findOptionalView(source, R.id.np_frame_background);
        target.npPointerContainer = finder.findOptionalView(source, R.id.np_pointer_container);
        target.npOuterTriangle = (Triangle)finder.findOptionalView(source, R.id.np_outer_triangle);
        target.npInnerTriangle = (Triangle)finder.findOptionalView(source, R.id.np_inner_triangle);
        target.npBorder = finder.findOptionalView(source, R.id.np_frame_border);
        target.npTxtNote = (TextView)finder.findOptionalView(source, R.id.np_note_text);
        // Same guard as for npFrame: a layout without np_note_text leaves the field null, and no
        // listener is attached.
        if (target.npTxtNote != null) {
            target.npTxtNote.setOnClickListener(new NoteContentClickListener(target));
        }
        // These required views are bound only for their click listeners and are stored in no
        // field. This class therefore keeps no reference to them, and reset has nothing of theirs
        // to clear. Each lookup still throws if its id is missing, which stops inject after all
        // the fields above are already set.
        finder.findRequiredView(source, R.id.increase_brightness, "method 'increaseBrightness'").setOnClickListener(new IncreaseBrightnessListener(target));
        finder.findRequiredView(source, R.id.reter_to_config, "method 'decreaseBrightness'").setOnClickListener(new DecreaseBrightnessListener(target));
        finder.findRequiredView(source, R.id.btn_increase_character_size, "method 'onIncreaseFontSizeClick'").setOnClickListener(new IncreaseFontClickListener(target));
        finder.findRequiredView(source, R.id.btn_decrease_character_size, "method 'onDecreaseFontSizeClick'").setOnClickListener(new DecreaseFontSizeListener(target));
        finder.findRequiredView(source, R.id.btn_increase_line_spacing, "method 'onIncreaseLineSpacingClick'").setOnClickListener(new IncreaseLineSpacingListener(target));
        finder.findRequiredView(source, R.id.btn_decrease_line_spacing, "method 'onDecreaseLineSpacingClick'").setOnClickListener(new DecreaseLineSpacingListener(target));
        finder.findRequiredView(source, R.id.btn_reset_configuration, "method 'onResetConfigurationClick'").setOnClickListener(new ResetConfigurationListener(target));
        finder.findRequiredView(source, R.id.text_stop_search, "method 'stopSearch'").setOnClickListener(new EpubStopSearchClickListener(target));
    }
    
    /**
     * Undoes inject by setting to null every field that inject assigns, in the same order, so the
     * activity keeps no references to the old views. Click listeners set by inject stay attached
     * to their views, and each still refers to target. It needs no Finder or source. Running it on
     * a target that was never injected just writes nulls.
     */
    public static void reset(ir.zennetro.mybook.reader.epub.EpubReaderActivity target) {
        target.rootView = null;
        target.frameEpubView = null;
        target.loadingPage = null;
        target.loadingPageLine = null;
        target.loadingPageCover = null;
        target.loadingPageText = null;
        target.loadingPageProgress = null;
        target.bigImageContainer = null;
        target.imgBigImage = null;
        target.imgBackground = null;
        target.panelBottom = null;
        target.triangle = null;
        target.panelBuyFrame = null;
        target.btnPanelBuy = null;
        target.homeBtn = null;
        target.settingBtn = null;
        target.searchBtn = null;
        target.contentBtn = null;
        target.imgLargeImage = null;
        target.nightMode = null;
        target.grayMode = null;
        target.sepiaMode = null;
        target.whiteMode = null;
        target.settingPanel = null;
        target.settingBrightnessSeekBar = null;
        target.changeFontPanel = null;
        target.fontScrollView = null;
        target.txtFontName = null;
        target.fontBtn = null;
        target.fontLine = null;
        target.rbtnFontNazanintar = null;
        target.rbtnFontAdobeArabic = null;
        target.rbtnFontMitra = null;
        target.rbtnFontRoya = null;
        target.rbtnFontTraffic = null;
        target.rbtnFontYaqout = null;
        target.rbtnFontZar = null;
        target.rbtnFontBadr = null;
        target.panelTop = null;
        target.upPanelButtonsContainer = null;
        target.linearEpubPageInfoBackground = null;
        target.frameEpubPageInfoContainer = null;
        target.txtTocInfo = null;
        target.txtTocPageNo = null;
        target.seekBar = null;
        target.nextPageIcon = null;
        target.previousPageIcon = null;
        target.searchButtonsPanel = null;
        target.imgPrevSearch = null;
        target.imgNextSearch = null;
        target.centerBrightnessView = null;
        target.centerBrightnessSeekBar = null;
        target.npFrame = null;
        target.npInnerFrame = null;
        target.npInnerFrameBackground = null;
        target.npPointerContainer = null;
        target.npOuterTriangle = null;
        target.npInnerTriangle = null;
        target.npBorder = null;
        target.npTxtNote = null;
    }
}
