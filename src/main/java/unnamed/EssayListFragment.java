/*
 * Lists the essays of a book box, with an image header when the box has one, and can slide the
 * content in from an anchor rectangle passed in the arguments. onCreate reads the essays, anchor
 * and box and builds both adapters. onCreateView builds the views and either starts the slide or
 * attaches the list at once, through showList for image boxes. animationPending lives on the
 * instance, so only the first view built after creation can slide. slideOut animates the list
 * height from the anchor height to the content height.
 */
package unnamed;

import ir.zennetro.mybook.R;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.StructuredText;

import java.util.Arrays;

public class EssayListFragment extends BaseFragment2 {

    public StructuredText[] essays;
    public ListView         listView;
    public AnchorPosition   coordination;
    public BooksBoxesPresenter       adapter;
    public BooksBoxAdapter imageAdapter;
    public boolean          animationPending=true;
    public BooksBoxesWrapper bookBoxes;
    public LinearLayout        imageHeader;
    public FrameLayout container;

    /**
     * Static forwarders to the list view, showList and the presenter, for other classes in the
     * package.
     */
    public static ListView getListView(EssayListFragment fragment) {
        return fragment.listView;
    }

    public static void callShowList(EssayListFragment fragment) {
        fragment.showList();
    }

    public static BooksBoxesPresenter getAdapter(EssayListFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public CharSequence getTitle() {
        return getString(R.string.essayHeader);
    }

    @Override
    public CharSequence getSubtitle() {
        return bookBoxes.title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments bundle must be set. Each element of the serialized array must be a
        // StructuredText, or copyOf throws ArrayStoreException. With no array, essays stays null
        // and the presenter is built with null.
        Object[] sparcearry = (Object[]) bundle
                .getSerializable("ESSAY_LIST");
        if(sparcearry!=null) this.essays = Arrays.copyOf(sparcearry,
                sparcearry.length, StructuredText[].class);
        bundle.getString("ESSAY_TITLE");
        coordination = (AnchorPosition) bundle.getSerializable("COORDINATION");
        bookBoxes=BooksBoxesWrapper.deserialize(bundle);
        // A given anchor's y is reduced by the status bar height plus 56 dp. For example, y 400 px
        // with a 24 px bar and 56 dp at 112 px gives 264. Without an anchor, a new AnchorPosition
        // is used.
        if ( coordination==null){
            coordination=new AnchorPosition();
        }else{
            coordination.y-= ViewUtils.getStatusBarHeight(activity)+ ViewUtils.dpToPx(56, activity);}
        adapter = new BooksBoxesPresenter((MainActivity) activity, essays);
        imageAdapter =new EssayBoxAdapter(
                this, this.activity, -1, this.getString(R.string.essayHeader));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_fragment2, null);
        listView = (ListView) view.findViewById(R.id.listView1);
        imageHeader=(LinearLayout) view.findViewById(R.id.image_header_lin);
        this.container=(FrameLayout)view.findViewById(R.id.image_header);
        View footer = new View(activity);
        footer.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(16, activity)));
        listView.addFooterView(footer);
        if(bookBoxes.hasImageBackground()){
            imageHeader.setVisibility(View.VISIBLE);
            // The box is drawn as view type 2 at position 0 by the essay box adapter. Its click
            // handling and foreground are cleared so the header does not react to touch, and it is
            // measured unconstrained before any slide.
            BoxViewHolder holder_im=( BoxViewHolder)imageAdapter.createViewHolder(imageHeader,2);
            BookCoverInfo item = new BookCoverInfo();
            item.box=bookBoxes;
            imageAdapter.bindViewHolder(holder_im, 0,2, item);
            holder_im.container.setClickable(false);
            holder_im.container.setForeground(new ColorDrawable(0));
            holder_im.container.setOnClickListener(null);
            imageHeader.addView(holder_im.root);
            imageHeader.requestLayout();
            imageHeader.measure(0, 0);
            // When no slide is pending, or the anchor is empty (no width), the header goes into
            // the list at once and the list gets its adapter in showList.
            if (!animationPending) {
                showList();
                return view;
            }
            if (coordination.width <= 0){
                showList();
                animationPending =false;
                return view;
            }
        }else{
            View header = new View(activity);
            header.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(16, activity)));
            listView.addHeaderView(header);
            imageHeader.setVisibility(View.GONE);
        }


        if(animationPending){
            if(coordination.width>0){
                animationPending=false;
                if(bookBoxes.hasImageBackground()){
                    TranslateAnimation animation = new TranslateAnimation(coordination.x, 0,
                            coordination.y, 0);
                    // The duration is |y| + 1 ms capped at 500, so it is never zero: y = -120
                    // gives 121 ms and y = 800 gives 500 ms.
                    animation.setDuration(Math.min(Math.abs(coordination.y)+1, 500));
                    animation.setAnimationListener(new ProgressOwner(this));
                    imageHeader.startAnimation(animation);
                }else{
                    TranslateAnimation animation = new TranslateAnimation(coordination.x, 0,
                            coordination.y, 0);
                    // Here the duration is |y| capped at 500, so it is 0 when y is 0. The list
                    // takes the anchor height before it slides, and no adapter is set in this
                    // branch.
                    animation.setDuration(Math.min(Math.abs(coordination.y), 500));
                    animation.setAnimationListener(new AdapterSetterAnimationListener(this));
                    listView.getLayoutParams().height = coordination.height;
                    listView.requestLayout();
                    listView.startAnimation(animation);
                }
            }else{
                // Reached only for boxes without an image, as image boxes with a non-positive
                // width already returned through showList; the adapter is attached directly.
                listView.setAdapter(adapter);
            }
        }else{
            listView.setAdapter(adapter);
        }
        return view;
    }

    public final void showList() {
        // Moves the image header out of its frame into the list as the first header, with a 16 dp
        // spacer after it. The adapter is set only after both, so both headers precede the rows.
        listView.setVisibility(View.VISIBLE);
        container.removeView(imageHeader);
        imageHeader.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.MATCH_PARENT));
        View header = new View(activity);
        header.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(16, activity)));
        listView.addHeaderView(imageHeader);
        listView.addHeaderView(header);
        listView.setAdapter(adapter);
    }

    public static void runSlideOut(EssayListFragment fragment, Runnable runnable) {
        fragment.slideOut(runnable);
    }

    public final void slideOut(final Runnable runnable) {
        // The height runs from the anchor height to the full content height over 300 ms.
        // HeightUpdateListener takes each step, and RunnableAnimatorListener receives the
        // runnable.
        ValueAnimator heightAnim = ValueAnimator.ofInt(coordination.height, ViewUtils.getContentHeight(this.activity));
        heightAnim.addUpdateListener(new HeightUpdateListener(this));
        heightAnim.setDuration(300);
        heightAnim.addListener(new RunnableAnimatorListener(this, runnable));
        heightAnim.start();
    }

    @Override
    public int getPageType() {
        return 1;
    }


}
