/*
 * Retrofit callback that feeds one page of a user's comments into the loader's fragment: it shows
 * an error, an empty text or the items, and advances the loader's page offset.
 */
package unnamed;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.fragments.FilteredCommentsListFragment;
import ir.zennetro.mybook.taghchecore.data.response.CommentsListResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CommentsCallback2 implements Callback {
  
  public final UserCommentsPageLoader loader;
  
  public CommentsCallback2(UserCommentsPageLoader loader) {
    this.loader = loader;
  }
  
  @Override
  public void failure(RetrofitError error) {
    // A detached fragment is skipped because getResources would throw on it.
    if (!loader.fragment.isAdded()) {
      return;
    }
    String errorMsg = loader.fragment.getResources().getString(
        R.string.error_could_not_download_data);
    loader.showError(errorMsg);
  }

  @Override
  public void success(Object object, Response response) {
    CommentsListResponse commentsListResponse = (CommentsListResponse) object;
    if (!loader.fragment.isAdded()) {
      loader.fragment.onLoadFinished();
      return;
    }
    if (commentsListResponse == null) {
      loader.fragment.onLoadFinished();
      return;
    }
    if (commentsListResponse.commentsList == null
        || commentsListResponse.commentsList.size() == 0) {
      // The empty text is shown only for the first page; an empty later page just ends loading.
      if (UserCommentsPageLoader.getPage(loader) == 0) {
        loader.fragment.showEmptyText();
      }
      loader.fragment.onLoadFinished();
      return;
    }
    loader.fragment.setItems(commentsListResponse.commentsList);
    // A page shorter than the page size is the last one, so loading is marked finished.
    if (commentsListResponse.commentsList.size() < UserCommentsPageLoader.getPageSize(loader)) {
      loader.fragment.onLoadFinished();
    }
    // The page is an offset: with page 0 and page size 20, the next request starts at 20.
    loader.page = UserCommentsPageLoader.getPage(loader) + UserCommentsPageLoader.getPageSize(loader);
  }
}
