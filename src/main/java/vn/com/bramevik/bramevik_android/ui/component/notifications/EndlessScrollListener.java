package vn.com.bramevik.bramevik_android.ui.component.notifications;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Calls onLoadMore once the last visible item is within visibleThreshold of the end. It makes no
 * further call until the item count grows.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

  private int visibleThreshold = 5;
  private int currentPage = 0;
  private int previousTotalItemCount = 0;
  /**
   * Starts true so nothing loads before the first page arrives. The first rise in item count
   * clears it.
   */
  private boolean loading = true;
  private int startingPageIndex = 0;

  RecyclerView.LayoutManager mLayoutManager;

  public EndlessScrollListener(RecyclerView.LayoutManager layoutManager) {
    this.mLayoutManager = layoutManager;
  }


  public boolean isLoading() {
    return loading;
  }

  public void setLoading(boolean isLoading) {
    loading = isLoading;
  }

  /**
   * Returns the largest position across the staggered spans, and 0 for an empty array. For
   * example, {7, 12, 9} gives 12.
   */
  public int getLastVisibleItem(int[] lastVisibleItemPositions) {
    int maxSize = 0;
    for (int i = 0; i < lastVisibleItemPositions.length; i++) {
      if (i == 0) {
        maxSize = lastVisibleItemPositions[i];
      } else if (lastVisibleItemPositions[i] > maxSize) {
        maxSize = lastVisibleItemPositions[i];
      }
    }
    return maxSize;
  }


  // This happens many times a second during a scroll, so be wary of the code you place here.
  // We are given a few useful parameters to help us work out if we need to load some more data,
  // but first we check if we are waiting for the previous load to finish.
  @Override
  public void onScrolled(RecyclerView view, int dx, int dy) {
    int lastVisibleItemPosition = 0;
    // Any other layout manager leaves lastVisibleItemPosition at 0.
    int totalItemCount = mLayoutManager.getItemCount();

    if (mLayoutManager instanceof StaggeredGridLayoutManager) {
      int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
      // get maximum element within the list
      lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);

    } else if (mLayoutManager instanceof GridLayoutManager) {
      lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();

    } else if (mLayoutManager instanceof LinearLayoutManager) {
      lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
    }

    // If the total item count dropped below the previous one, assume the
    // list is invalidated and reset the page back to its initial state
    if (totalItemCount < previousTotalItemCount) {
      this.currentPage = this.startingPageIndex;
      this.previousTotalItemCount = totalItemCount;
      // An emptied list stays blocked until items arrive again.
      if (totalItemCount == 0) {
        this.loading = true;
      }
    }
    // If it’s still loading, we check to see if the dataset count has
    // changed, if so we conclude it has finished loading and update the
    // total item count.
    if (loading && (totalItemCount > previousTotalItemCount)) {
      loading = false;
      previousTotalItemCount = totalItemCount;
    }

    // If it isn’t currently loading, we check to see if we have breached
    // the visibleThreshold and need to reload more data.
    // If we do need to reload some more data, we execute onLoadMore to fetch the data.
    if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
      currentPage++;
      onLoadMore(currentPage);
      // The flag is set after onLoadMore returns, so anything onLoadMore does to loading is
      // overwritten.
      loading = true;
    }
  }

  // Resets the paging state
  public void resetState() {
    this.currentPage = this.startingPageIndex;
    this.previousTotalItemCount = 0;
    this.loading = true;
  }

  /**
   * The first call receives startingPageIndex + 1.
   */
  public abstract void onLoadMore(int page);
}
