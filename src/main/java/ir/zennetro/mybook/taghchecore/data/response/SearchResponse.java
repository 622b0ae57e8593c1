package ir.zennetro.mybook.taghchecore.data.response;

import java.util.ArrayList;

/**
 * مدلی برای دریافت اطلاعات سرچ
 */

public class SearchResponse {

    /**
     * Suggestions returned for this term, letting stale replies be matched against input.
     */
    public String term;
    public ArrayList<SearchItem> suggestions;
}
