/*
 * Shows a translucent note editor: a coloured frame with a pointer triangle, five colour dots, the
 * note text, and submit and cancel buttons. configure stores theme, font, colour index, position,
 * text size and note as arguments, and onCreate reads them back. onCreateView binds the views,
 * places the pointer and frame, and paints them with the selected highlight colour. selectColor
 * keeps the dot borders, pointer and frame in step with colorIndex and reports the choice to the
 * listener. hideNote, reached from close or requestHide, calls onCancelled and dismisses. With
 * sliding on, it also slides the bar and note up.
 */
package ir.zennetro.mybook.reader.epub.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.zennetro.presentation.views.EditText;
import ir.zennetro.presentation.views.TextView;
import ir.privazo.privazo_epub.view.Circle;
import ir.privazo.privazo_epub.view.Triangle;

import unnamed.EpubNoteKeyListener;
import unnamed.FontLoader;
import unnamed.HighlightTheme;
import unnamed.NoteBackgroundClickListener;
import unnamed.NoteColorClickListener;
import unnamed.NoteDialogClickListener;
import unnamed.NoteLayoutRunnable;
import unnamed.NoteSlideOutAnimationListener;
import unnamed.NoteSubmitClickListener;
import unnamed.ViewUtils;

public class EpubNoteDialogFragment
        extends DialogFragment {

    public HighlightTheme themeColors;
    public Typeface font;
    public String note;
    /**
     * Passed to setTextSize(float), so it is read in scaled pixels.
     */
    public float textSize;
    public int colorIndex;
    /**
     * Left margin of the pointer container, in pixels.
     */
    public int pointerLeft;
    /**
     * Top margin of the note frame in pixels, already reduced by the status bar height in
     * onCreate.
     */
    public int topMargin;

    public NoteListener listener;

    @InjectView(R.id.ln_epub_note_bar)
    @Optional
    public View noteBar;

    @InjectView(R.id.txt_epub_note_submit)
    @Optional
    public TextView txtSubmitNote;

    @InjectView(R.id.txt_epub_note_cancel)
    @Optional
    public TextView txtCancelNote;

    @InjectView(R.id.img_epub_note_color_1)
    @Optional
    public Circle epubNoteColor1;

    @InjectView(R.id.img_epub_note_color_2)
    @Optional
    public Circle epubNoteColor2;

    @InjectView(R.id.img_epub_note_color_3)
    @Optional
    public Circle epubNoteColor3;

    @InjectView(R.id.img_epub_note_color_4)
    @Optional
    public Circle epubNoteColor4;

    @InjectView(R.id.img_epub_note_color_5)
    @Optional
    public Circle epubNoteColor5;

    @InjectView(R.id.txt_epub_note_note)
    @Optional
    public EditText txtNote;

    @InjectView(R.id.view_epub_note_content)
    @Optional
    public View npInnerFrameBackground;

    @InjectView(R.id.wv_epub_note_content)
    @Optional
    public View npInnerFrameNote;

    @InjectView(R.id.view_epub_note_pointer_parent)
    @Optional
    public View npPointerContainer;

    @InjectView(R.id.tri_epub_note_pointer_external)
    @Optional
    public Triangle npOuterTriangle;

    @InjectView(R.id.tri_epub_note_pointer)
    @Optional
    public Triangle npInnerTriangle;

    @InjectView(R.id.view_epub_note_border)
    @Optional
    public View npBorder;

    @InjectView(R.id.view_epub_note_scroll)
    @Optional
    public View noteScroll;

    /**
     * Filled in onCreateView in dot order. Dot i shows highlight colour i, so colorIndex must stay
     * within 0 to 4.
     */
    public Circle[] colorCircles;
    public View rootView;

    /**
     * visible is cleared by close. closingAnimating keeps hideNote from restarting the slide-out.
     * dismissing, once true, skips the cancel callback and dismiss.
     */
    public boolean visible = true;
    public boolean closingAnimating = false;
    public boolean dismissing = false;
    public boolean slideEnabled = false;

    public static boolean setDismissing(EpubNoteDialogFragment instance, boolean dismissing) {
        instance.dismissing = dismissing;
        return dismissing;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle config = getArguments();
        // Without arguments, every field keeps its default.
        if (config != null) {
            themeColors = EpubReaderActivity.themeByName(config
                    .getString("THEME_KEY"));
            String tmp = config.getString("FONT_KEY");
            // A null or blank name falls back to the default face. For example, "  " trims to
            // empty and gives Typeface.DEFAULT.
            if (tmp == null || tmp.trim().equalsIgnoreCase("")) {
                font = Typeface.DEFAULT;
            } else {
                font = FontLoader.getTypeface(getActivity(), tmp);
            }
            colorIndex = config.getInt("CURRENT_COLOR_INDEX_KEY");
            note = config.getString("NOTE_KEY");
            topMargin = config.getInt("TOP_MARGIN_KEY");
            // Reduces the requested margin by the status bar height. For example, 400 with a
            // 72-pixel bar becomes 328, which is then used as the frame's top margin.
            topMargin -= ViewUtils.getStatusBarHeight(getActivity());
            textSize = config.getFloat("TEXT_SIZE_KEY");
            pointerLeft = config.getInt("POINTER_LEFT_KEY");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setOnKeyListener(new EpubNoteKeyListener(this));
        // Keeps the soft keyboard hidden when the dialog window appears.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_epub_note, container, false);
        ButterKnife.inject(this, rootView);
        // color circles
        colorCircles = new Circle[5];
        colorCircles[0] = epubNoteColor1;
        colorCircles[1] = epubNoteColor2;
        colorCircles[2] = epubNoteColor3;
        colorCircles[3] = epubNoteColor4;
        colorCircles[4] = epubNoteColor5;
        // Editing starts disabled, and close disables the field again.
        txtNote.setEnabled(false);
        // The runnable is posted, so it runs later on the main thread, after the setup below has
        // finished.
        rootView.post(new NoteLayoutRunnable(this));
        // set pointer data
        npOuterTriangle.setColor(scaleColor(themeColors.getHighlightColors()[colorIndex], .9f));
        npInnerTriangle.setColor(themeColors.getHighlightColors()[colorIndex]);
        npInnerFrameBackground.setBackgroundColor(themeColors.getHighlightColors()[colorIndex]);
        npBorder.setBackgroundColor(scaleColor(themeColors.getHighlightColors()[colorIndex], .9f));
        // set layout position
        ((FrameLayout.LayoutParams) npPointerContainer.getLayoutParams()).setMargins(pointerLeft, 0, 0, 0);
        ((FrameLayout.LayoutParams) npInnerFrameNote.getLayoutParams()).setMargins(0, topMargin, 0, 0);
        // theme
        txtSubmitNote.setTextColor(themeColors.getButtonTextColor(getActivity()));
        txtCancelNote.setTextColor(themeColors.getButtonTextColor(getActivity()));
        // click listeners
        txtSubmitNote.setOnClickListener(new NoteSubmitClickListener(this));
        rootView.setOnClickListener(new NoteBackgroundClickListener(this));
        txtCancelNote.setOnClickListener(new NoteDialogClickListener(this));
        // set color dots
        for (int i = 0; i < colorCircles.length; i++) {
            colorCircles[i].setColor(themeColors.getHighlightColors()[i]);
            colorCircles[i].setOnClickListener(new NoteColorClickListener(this));
        }
        // Draws the border on the starting dot. If a listener is already set, it also receives
        // onColorSelected with the initial index.
        selectColor(colorIndex);
        // text & font data
        txtNote.setTextColor(themeColors.getTextColor(getActivity()));
        txtNote.setTextSize(textSize);
        txtNote.setText(note);
        // Puts the cursor after the last character. A null note skips this and leaves the field
        // empty.
        if (note != null)
            txtNote.setSelection(note.length());
        txtNote.setTypeface(font);
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dropping the listener stops callbacks after the dialog goes away.
        listener = null;
        super.onDismiss(dialog);
    }

    public static void requestHide(EpubNoteDialogFragment instance) {
        instance.hideNote();
    }

    public void close() {
        // Any exception from disabling the field is ignored, so the note is still hidden.
        try {
            txtNote.setEnabled(false);
        } catch (Exception e) {
        }
        visible = false;
        hideNote();
    }

    public static NoteListener getListener(EpubNoteDialogFragment instance) {
        return instance.listener;
    }

    public final void hideNote() {
        // The dismiss path runs first. The slide-out below is a separate step that only checks
        // slideEnabled and closingAnimating.
        if (!dismissing) {
            if (listener != null) {
                listener.onCancelled();
            }
            dismiss();
        }
        if (slideEnabled && !closingAnimating) {
            // Both noteScroll and noteBar move up by noteBar's height over 200 ms. setFillAfter
            // keeps them at the end position instead of snapping back.
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -noteBar.getHeight());
            animation.setDuration(200);
            animation.setFillAfter(true);
            noteScroll.startAnimation(animation);
            animation.setAnimationListener(new NoteSlideOutAnimationListener(this));
            TranslateAnimation animation2 = new TranslateAnimation(0, 0, 0, -noteBar.getHeight());
            animation2.setDuration(200);
            animation2.setFillAfter(true);
            noteBar.startAnimation(animation2);
            closingAnimating = true;
        }
    }

    /**
     * Stores the values as arguments that onCreate reads back, so it must be called before the
     * fragment is created.
     */
    public void configure(String theme,
                          String font,
                          int colorIndex,
                          int topMargin,
                          int pointerLeft,
                          float textSize,
                          String note) {
        Bundle args = new Bundle();
        args.putString("THEME_KEY", theme);
        args.putInt("CURRENT_COLOR_INDEX_KEY", colorIndex);
        args.putString("NOTE_KEY", note);
        args.putString("FONT_KEY", font);
        args.putInt("TOP_MARGIN_KEY", topMargin);
        args.putFloat("TEXT_SIZE_KEY", textSize);
        args.putInt("POINTER_LEFT_KEY", pointerLeft);
        setArguments(args);
    }

    public static boolean setSlideEnabled(EpubNoteDialogFragment instance, boolean slideEnabled) {
        instance.slideEnabled = slideEnabled;
        return slideEnabled;
    }

    public static int getColorIndex(EpubNoteDialogFragment instance) {
        return instance.colorIndex;
    }

    /**
     * Goes through selectColor, so the dots, pointer, frame and listener all update together.
     */
    public static void setColorIndex(EpubNoteDialogFragment instance, int colorIndex) {
        instance.selectColor(colorIndex);
    }

    public final void selectColor(int index) {
        colorIndex = index;
        for (Circle circle : colorCircles) {
            circle.hideBorder();
        }
        // Afterwards only the chosen dot has a border. An index outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException here.
        colorCircles[colorIndex].showBorder();
        npOuterTriangle.setColor(scaleColor(themeColors.getHighlightColors()[colorIndex], .9f));
        npInnerTriangle.setColor(themeColors.getHighlightColors()[colorIndex]);
        npInnerFrameBackground.setBackgroundColor(themeColors.getHighlightColors()[colorIndex]);
        npBorder.setBackgroundColor(scaleColor(themeColors.getHighlightColors()[colorIndex], .9f));
        if (listener != null)
            listener.onColorSelected(colorIndex);
    }

    /**
     * Multiplies red, green and blue by the factor, rounds each, caps it at 255, and keeps alpha.
     * With 0.9, red 128, green 192, blue 255 become 115, 173 and 230, since 172.8 and 229.5 round
     * up. A factor above 1 lightens instead, and the cap stops overflow: 250 times 1.2 is 300,
     * kept at 255.
     */
    public final int scaleColor(int color, float scaleFactor) {
        int a = Color.alpha(color);
        int r = Math.round(Color.red(color) * scaleFactor);
        int g = Math.round(Color.green(color) * scaleFactor);
        int b = Math.round(Color.blue(color) * scaleFactor);
        return Color.argb(a,
                Math.min(r, 255),
                Math.min(g, 255),
                Math.min(b, 255));
    }

    /**
     * onCancelled comes from hideNote and onColorSelected from selectColor. onNoteSubmitted is not
     * called directly in this class.
     */
    public interface NoteListener {

        void onColorSelected(int colorIndex);

        void onNoteSubmitted(int colorIndex, String note);

        void onCancelled();
    }
}
