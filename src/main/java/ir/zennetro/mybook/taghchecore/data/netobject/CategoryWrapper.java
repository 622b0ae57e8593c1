/*
 * Category tree node that can hold child categories. The clone methods copy a node, optionally
 * with a new title or type.
 */
package ir.zennetro.mybook.taghchecore.data.netobject;

import android.os.Build;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategoryWrapper implements Serializable{
    public static final long serialVersionUID = -3631075614693757768L;

    public int id;
    public int parent;
    public String title;
    public String circle;
    public int type;
    public String color;
    public String icon;
    public String smallIcon;
    public List<CategoryWrapper> childs;

    public CategoryWrapper(int id, int parent, String title, String color,int type) {
        this.id = id;
        this.parent = parent;
        this.title = title;
        this.color = color;
        this.type = type;
    }

    public void addChild(CategoryWrapper child){
        if(childs==null){
            childs = new ArrayList<>();
        }
        childs.add(child);
    }

    /**
     * Always creates the child list, but copies childList into it only when childList is non-null
     * and the device API level is at least 11.
     */
    public void addChilds(List<CategoryWrapper> childList){
        if(childs==null){
            childs = new ArrayList<>();
        }
        if(childList!=null && Build.VERSION.SDK_INT>=11) {
            childs.addAll(childList);
        }
    }

    @Override
    public CategoryWrapper clone() {
        return this.clone(this.title,this.type);
    }

    public CategoryWrapper clone(int type){
        return this.clone(this.title,type);
    }

    /**
     * Copies id, parent and color, and takes the given title and type; circle, icon and smallIcon
     * are not copied. The copy gets its own list holding the same child objects, so children are
     * shared. A node with no children yields an empty list rather than null.
     */
    public CategoryWrapper clone(String title,int type){
        CategoryWrapper wrapper = new CategoryWrapper(this.id,this.parent,title,this.color,type);
        wrapper.addChilds(this.childs);
        return wrapper;
    }

}
