/*
 * Comparator for JSONObject items that reads each object's integer version but always returns 0,
 * so every pair ranks as equal.
 */
package unnamed;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionComparator implements Comparator{
    public VersionComparator(VersionSorter owner){
    }

    @Override
    public int compare(Object o1, Object o2) {
        JSONObject jo1=(JSONObject)o1;
        JSONObject jo2=(JSONObject)o2;
        // A missing or non-integer version, or a null object, is caught and ignored.
        try{
            jo1.getInt("version");
            jo2.getInt("version");

        }catch (JSONException|NullPointerException e){
        }
        return 0;
    }
}
