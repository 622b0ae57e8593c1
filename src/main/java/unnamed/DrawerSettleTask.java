/*
 * Posted task that works from the side given by the held state's gravity. It computes a target
 * edge from the state's value p and, when the view returned by drawerLayout.b for that side lies
 * beyond that edge and drawerLayout.d reports 0, moves the view there and invalidates the layout.
 */
package unnamed;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

public class DrawerSettleTask implements Runnable {

	public final DrawerLayout.e dragState;
	
	public DrawerSettleTask(DrawerLayout.e drawerState){
		super();
        dragState = drawerState;
	}
	
	@Override
	public void run(){
		
		DrawerLayout.e drawerState = dragState;
		
		int edge = drawerState.b.p;
		DrawerLayout drawerLayout = drawerState.this$0;
		View toOpen;
		
		int gravity = drawerState.a;
		
		boolean leftEdge = gravity == Gravity.LEFT;
		// Left: the target is p minus the view's width, or p when there is no view. Right: the
		// target is the layout width minus p, for example 1080 - 40 = 1040.
		if (leftEdge) {
			toOpen = drawerLayout.b(Gravity.LEFT);
			edge += (toOpen != null ? -toOpen.getWidth() : 0);
		}else{
			toOpen = drawerLayout.b(Gravity.RIGHT);
			edge = drawerLayout.getWidth() - edge;
		}
		
		if (toOpen != null) {
			// The left side acts when the view's left is below the target, the right side when it
			// is above.
			boolean moreVisible = (leftEdge && (toOpen.getLeft() < edge)) ||
					(!leftEdge && (toOpen.getLeft() > edge));
			if (moreVisible) {
				
				if (drawerLayout.d(toOpen) == 0) {
					
					DrawerLayout.d params = (DrawerLayout.d)toOpen.getLayoutParams();
					drawerState.b.b(toOpen, edge, toOpen.getTop());
					params.c = true;
					
					drawerLayout.invalidate();
					drawerState.a();
					drawerState.this$0.a();
				}
			}
		}
	}
}
