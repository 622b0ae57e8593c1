/*
 * Wraps another HeaderAdapter and passes every adapter call straight through to it, except that
 * getView also records and adjusts each view the delegate returns. Each returned view is kept in
 * viewToIdMap against its item id, and in idToViewMap under the group value that getItemId2 gives
 * for its position. Other code can then look up the view bound to an item, or every view in a
 * group. A view whose group value is in hiddenItemIds is set to GONE, and any other view is set to
 * VISIBLE, on every bind.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SectionedListAdapter extends BaseAdapter implements HeaderAdapter {

    public SectionedListAdapter(HeaderAdapter delegate) {
        this.delegate = delegate;
    }
    final public HeaderAdapter delegate;
    /**
     * Kept one-to-one: each view maps to one item id and each id to one view, because getView
     * drops both stale pairs before storing the new one.
     */
    public BidirectionalMap<View,Long> viewToIdMap=new BidirectionalMap<>();
    /**
     * Group key to its views, with itemToKey giving each view's current group; getView takes a
     * view out of its old group's list before adding it to the new one.
     */
    public ItemMultiMap<Integer,View> idToViewMap=new ItemMultiMap<>();

    /**
     * Group values whose views getView hides; each is compared as a Long with the value from
     * getItemId2.
     */
    public List<Long> hiddenItemIds=new ArrayList<>();

    @Override
    public View getView2(int position, View view, ViewGroup parent) {
        return delegate.getView2(position, view, parent);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return delegate.areAllItemsEnabled();
    }

    @Override
    public int getCount() {
        return delegate.getCount();
    }

    @Override
    public Object getItem(int position) {
        return delegate.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return delegate.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The delegate may return a recycled convertView that was last bound to a different id,
        // which is why old pairs on both sides are removed below.
        View v=delegate.getView(position,convertView,parent);
        //改变位置靠上的，先删除key.
        Long id=delegate.getItemId(position);
        // Example: view V held id 5 and view W held id 7; binding V to 7 removes 5->V and W->7,
        // then stores V->7 and 7->V, so W keeps no stale entry.
        if(viewToIdMap.keyToValue.get(v)!=null){
            viewToIdMap.valueToKey.remove(viewToIdMap.keyToValue.get(v));
        }
        viewToIdMap.keyToValue.remove(v);
        if(viewToIdMap.valueToKey.get(id)!=null){
            viewToIdMap.keyToValue.remove(viewToIdMap.valueToKey.get(id));
        }
        viewToIdMap.valueToKey.remove(id);
        viewToIdMap.keyToValue.put(v,id);
        viewToIdMap.valueToKey.put(id,v);

        // Move the view from its previous group into the group of this position.
        Integer group=(int)delegate.getItemId2(position);
        IdMapper mapper=(IdMapper)idToViewMap.mapper;
        mapper.keyToId(group);
        // Creates an empty list the first time a group is used, so the later lookup and add always
        // find a list.
        if(idToViewMap.keyToItems.get(group)==null){
            idToViewMap.keyToItems.put(group,new ArrayList<View>());
        }
        mapper.itemToId(v);
        // Null the first time this view is seen; otherwise the view leaves its old group's list,
        // even when that group is the new one, and is added again below.
        Object oldGroup=idToViewMap.itemToKey.get(v);
        if(oldGroup!=null){
            mapper.keyToId(oldGroup);
            idToViewMap.keyToItems.get(oldGroup).remove(v);
        }
        mapper.itemToId(v);
        idToViewMap.itemToKey.put(v,group);
        mapper.keyToId(group);
        // The scan uses equals and keeps the view from appearing twice in the group's list.
        boolean contained=false;
        for(View item:idToViewMap.keyToItems.get(group)){
            mapper.itemToId(item);
            mapper.itemToId(v);
            if(item.equals(v)){
                contained=true;
                break;
            }
        }
        if(!contained){
            mapper.keyToId(group);
            idToViewMap.keyToItems.get(group).add(v);
        }


        // Visibility is set both ways on every bind, because a recycled view may still be GONE
        // from a hidden item.
        if(hiddenItemIds.contains(delegate.getItemId2(position))){
            v.setVisibility(View.GONE);
        }else{
            v.setVisibility(View.VISIBLE);
        }
        return v;
    }

    @Override
    public int getViewTypeCount() {
        return delegate.getViewTypeCount();
    }

    @Override
    public boolean hasStableIds() {
        return delegate.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public boolean isEnabled(int position) {
        return delegate.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        delegate.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        delegate.unregisterDataSetObserver(observer);
    }

    @Override
    public long getItemId2(int position) {
        return delegate.getItemId2(position);
    }
}
