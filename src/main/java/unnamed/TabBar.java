package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Segmented tab bar of the home toolbar: its tabs sit side by side, the outer ones rounded on their
 * outer edge, and exactly one is drawn selected. A tap reports the tab's index to the click
 * listener; selecting from code (setSelectedTab, selectTab) reports nothing.
 */
public class TabBar extends LinearLayout {

    public interface OnTabClickListener {
        void onClick(int index);
    }

    public List<AutoSizeTabView> tabs = new ArrayList<>();
    public OnTabClickListener clickListener;
    public int selectedTab = 0;

    public TabBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void addTab(AutoSizeTabView tab) {
        final int index = tabs.size();
        tabs.add(tab);
        addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null)
                    clickListener.onClick(index);
            }
        });
        updateTabs();
    }

    public void setClickListener(OnTabClickListener listener) {
        clickListener = listener;
    }

    public void setSelectedTab(int index) {
        selectedTab = index;
        updateTabs();
    }

    public void selectTab(int index) {
        setSelectedTab(index);
    }

    /** The third tab exists only on some pages; without one this does nothing. */
    public void setThirdTabVisible(boolean visible) {
        if (tabs.size() > 2) {
            tabs.get(2).setVisibility(visible ? VISIBLE : GONE);
            updateTabs();
        }
    }

    /**
     * Gives each visible tab its edge shape (-1 left, 1 right, 0 middle) following the layout
     * direction, and redraws the selection.
     */
    public void updateTabs() {
        List<AutoSizeTabView> visible = new ArrayList<>();
        for (AutoSizeTabView tab : tabs)
            if (tab.getVisibility() != GONE)
                visible.add(tab);
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        for (int i = 0; i < visible.size(); i++) {
            AutoSizeTabView tab = visible.get(i);
            int position = 0;
            if (i == 0)
                position = rtl ? 1 : -1;
            else if (i == visible.size() - 1)
                position = rtl ? -1 : 1;
            tab.setPosition(position);
            tab.updateTabStyle(false, tabs.indexOf(tab) == selectedTab);
        }
    }
}
