/*
 * Endless-scroll base for a RecyclerView with a LinearLayoutManager. On each scroll it calls the
 * subclass's onLoadMore with the next page number once the end is within visibleThreshold items.
 */
package app.pay.image;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollPagingListener extends RecyclerView.OnScrollListener {
    public int currentPage = 1;
    public int firstVisibleItem;
    public LinearLayoutManager layoutManager;
    public boolean loading = true;
    public int previousTotal = 0;
    public int totalItemCount;
    public int visibleItemCount;
    public int visibleThreshold = 5;

    public abstract void onLoadMore(int page);

    public ScrollPagingListener(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.visibleItemCount = recyclerView.getChildCount();
        this.totalItemCount = this.layoutManager.getItemCount();
        this.firstVisibleItem = this.layoutManager.findFirstVisibleItemPosition();
        // loading clears only when the item count grows past previousTotal, so each new page
        // triggers one request. A load that adds no items blocks further requests.
        if (this.loading) {
            int total = this.totalItemCount;
            if (total > this.previousTotal) {
                this.loading = false;
                this.previousTotal = total;
            }
        }
        // Example: 20 items, 8 children, first visible 7 gives 20-8=12 <= 7+5, so page 2 is
        // requested, since currentPage starts at 1.
        if (!this.loading && this.totalItemCount - this.visibleItemCount <= this.firstVisibleItem + this.visibleThreshold) {
            this.currentPage++;
            onLoadMore(this.currentPage);
            this.loading = true;
        }
    }
}
