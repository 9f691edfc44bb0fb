/*
 * Lays out video tiles in a grid inside a given area by writing RelativeLayout sizes and margins
 * onto each tile's views. layout stores the area minus 16 pixels and, in right-to-left locales,
 * reorders the items. computeGrid then chooses the grid from the item count, computeItemSize fits
 * tiles of the given aspect ratio and centres the grid, and placeItems sets each tile's margins.
 * columns counts the lines stacked from top to bottom and rows counts the tiles in each line, so
 * heights are divided by columns and widths by rows, while startX is the top offset and startY the
 * left offset. These steps share state through the fields of the singleton, so they depend on
 * running in this order.
 */
package app.classroom.control;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.classroom.common.LanguageUtils;
import app.classroom.comparator.OrderComparator;
import app.classroom.ui.model.ExchangeVideoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoLayoutManager {
    public static VideoLayoutManager instance;
    /**
     * Gap in pixels between neighbouring tiles, both within a line and between lines.
     */
    public int gap = 8;
    public ArrayList<ExchangeVideoItem> items;
    public int availableWidth, availableHeight;
    public int columns = 1;
    public int rows = 1;
    public int totalCount;
    public int itemWidth, itemHeight;
    public int aspectWidth, aspectHeight;
    public int startX, startY;

    public static VideoLayoutManager getInstance() {
        if (null == instance) {
            synchronized (VideoLayoutManager.class) {
                if (null == instance) instance = new VideoLayoutManager();
            }
        }

        return instance;
    }

    public void layout(ArrayList<ExchangeVideoItem> items, int totalWidth, int totalHeight, int totalCount, int aspectWidth, int aspectHeight) {
        this.items = items;

        // 16 pixels are taken off each dimension; the centring step adds them back, so the grid is
        // centred within the full area.
        availableWidth = totalWidth - 16;
        availableHeight = totalHeight - 16;

        this.totalCount = totalCount;
        this.aspectWidth = aspectWidth;
        this.aspectHeight = aspectHeight;

        if (LanguageUtils.isRightToLeft()) sortHostFirst(this.items);
        computeGrid();
        placeItems();
    }

    public final void computeItemSize() {
        itemHeight = (availableHeight - gap * (columns - 1)) / columns;
        // Integer arithmetic throughout; an aspectHeight or aspectWidth of 0 throws
        // ArithmeticException.
        itemWidth = itemHeight * aspectWidth / aspectHeight;
        // The tile is sized from the height first. If the line of tiles would then be wider than
        // the area, it is sized from the width instead. Example: a 720×400 area gives 704×384
        // available; 4 items at 4:3 give itemHeight (384 − 8) / 2 = 188 and itemWidth 250, and 508
        // fits within 704, so startX = 8 and startY = 106.
        if (itemWidth * rows + gap * (rows - 1) > availableWidth) {
            itemWidth = (availableWidth - gap * (rows - 1)) / rows;
            itemHeight = itemWidth * aspectHeight / aspectWidth;
        }
        // center the grid inside the full area
        startX = (availableHeight + 16 - itemHeight * columns - gap * (columns - 1)) / 2;
        startY = (availableWidth + 16 - itemWidth * rows - gap * (rows - 1)) / 2;
    }

    public final void placeItems() {
        if (items.size() == 3) {
            // Three items are laid out on a 2×2 grid: the first sits alone on the top line,
            // centred horizontally, and the other two fill the second line from startY.
            placeItem(items.get(0), startX, (availableWidth + 16 - itemWidth) / 2);
            placeItem(items.get(1), startX + itemHeight + gap, startY);
            placeItem(items.get(2), startX + itemHeight + gap, startY + itemWidth + gap);
        } else if (items.size() == 5) {
            // Centres the two-item first line across the full width, as startY centres the lines below.
            int y = (availableWidth + 16 - itemWidth * 2 - gap) / 2;
            placeItem(items.get(0), startX, y);
            placeItem(items.get(1), startX, y + itemWidth + gap);
            // The other three tiles of a five-item layout fill the second line of the 2-by-3 grid
            // from startY.
            for (int i = 2; i < 5; ++i) {
                placeItem(items.get(i), startX + itemHeight + gap, startY + (itemWidth + gap) * (i - 2));
            }
        } else {
            // All other counts fill the grid line by line from the top-left.
            placeRange(0, items.size());
        }
    }

    // moves the item with role 0 to the front and sorts the rest
    public static void sortHostFirst(ArrayList<ExchangeVideoItem> list) {
        // A null or empty list is left untouched. Otherwise the non-zero-kind items are sorted
        // with OrderComparator, not reversed, the kind-0 item is put at index 0, and the list is
        // rewritten in place.
        if (list != null && list.size() > 0) {
            List<ExchangeVideoItem> temp = Collections.synchronizedList(new ArrayList<ExchangeVideoItem>());
            ExchangeVideoItem teacherItem = null;
            for(ExchangeVideoItem tempItem : list) {
                if(tempItem.kind == 0) teacherItem = tempItem;
                else temp.add(tempItem);
            }

            OrderComparator order = new OrderComparator();
            order.setReverse(false);
            Collections.sort(temp, order);
            if(teacherItem!=null) temp.add(0,teacherItem);
            if(temp != null && temp.size() > 0) {
                list.clear();
                list.addAll(temp);
                temp.clear();
            }
        }
    }

    public final void computeGrid() {
        // Lines × tiles per line: 1 gives 1×1, 2 gives 1×2, 3–4 give 2×2, 5–6 give 2×3, 7–9 give
        // 3×3, 10–12 give 4×3, 13–16 give 4×4, 17–20 give 4×5, 21–24 give 4×6 and 25–28 give 4×7.
        // For 0 items or more than 28, the values from the previous layout are kept.
        if (items.size() == 1) {
            columns = 1;
            rows = 1;
        } else if (items.size() == 2) {
            columns = 1;
            rows = 2;
        } else if (items.size() > 2 && items.size() < 5) {
            columns = 2;
            rows = 2;
        } else if (items.size() > 4 && items.size() < 7) {
            columns = 2;
            rows = 3;
        } else if (items.size() > 6 && items.size() < 10) {
            columns = 3;
            rows = 3;
        } else if (items.size() > 9 && items.size() < 13) {
            columns = 4;
            rows = 3;
        } else if (items.size() > 12 && items.size() < 17) {
            columns = 4;
            rows = 4;
        } else if (items.size() > 16 && items.size() < 21) {
            columns = 4;
            rows = 5;
        } else if (items.size() > 20 && items.size() < 25) {
            columns = 4;
            rows = 6;
        } else if (items.size() > 24 && items.size() < 29) {
            columns = 4;
            rows = 7;
        }

        computeItemSize();
    }

    public final void placeRange(int startIndex, int endIndex) {
        for (int i = startIndex; i < endIndex; ++i) {
            // each line holds `rows` items: find the line and the slot within it
            int index = i + 1;
            int c = index / rows;
            int r = index % rows;

            if (r == 0) {
                --c;
                r = rows;
            }
            --r;

            ExchangeVideoItem item = items.get(i);
            placeItem(item, startX + (itemHeight + gap) * c, startY + (itemWidth + gap) * r);
        }
    }

    /**
     * The arguments are the top margin and then the left margin, matching startX and startY.
     */
    public final void placeItem(ExchangeVideoItem item, int top, int left) {
        applyItemSize(itemWidth, itemHeight, item, top, left);
    }

    public void applyItemSize(int itemWidth, int itemHeight, ExchangeVideoItem videoItem,
                              int topMargin, int leftMargin) {
        ViewGroup.LayoutParams params;
        // The bottom-alignment and centre rules are removed so that the margins alone position the
        // tile from the top-left.
        params = videoItem.videoView.getLayoutParams();
        ((RelativeLayout.LayoutParams) params).width = itemWidth;
        ((RelativeLayout.LayoutParams) params).height = itemHeight;
        ((RelativeLayout.LayoutParams) params).removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ((RelativeLayout.LayoutParams) params).removeRule(RelativeLayout.CENTER_IN_PARENT);
        // A negative margin is skipped, which keeps whatever margin the view already had.
        if (topMargin >= 0) ((RelativeLayout.LayoutParams) params).topMargin = topMargin;
        if (leftMargin >= 0) ((RelativeLayout.LayoutParams) params).leftMargin = leftMargin;
        videoItem.videoView.setLayoutParams(params);

        params = videoItem.itemContainer.getLayoutParams();
        ((RelativeLayout.LayoutParams) params).width = itemWidth;
        ((RelativeLayout.LayoutParams) params).height = itemHeight;
        videoItem.itemContainer.setLayoutParams(params);

        params = videoItem.frameView.getLayoutParams();
        ((RelativeLayout.LayoutParams) params).width = itemWidth;
        ((RelativeLayout.LayoutParams) params).height = itemHeight;
        videoItem.frameView.setLayoutParams(params);

        // The overlay bar is 40 pixels high across the tile's width. The icons below read this
        // height back from the bar's params, so changing the 40 rescales all of them.
        params = videoItem.gradientBar.getLayoutParams();
        ((RelativeLayout.LayoutParams) params).width = itemWidth;
        ((RelativeLayout.LayoutParams) params).height = 40;
        videoItem.gradientBar.setLayoutParams(params);

        params = videoItem.cameraIcon.getLayoutParams();
        ((LinearLayout.LayoutParams) params).height = ((RelativeLayout.LayoutParams) videoItem.gradientBar.getLayoutParams()).height;
        ((LinearLayout.LayoutParams) params).width = ((RelativeLayout.LayoutParams) videoItem.gradientBar.getLayoutParams()).height;
        videoItem.cameraIcon.setLayoutParams(params);

        params = videoItem.mediaIcon.getLayoutParams();
        ((LinearLayout.LayoutParams) params).height = ((RelativeLayout.LayoutParams) videoItem.gradientBar.getLayoutParams()).height;
        ((LinearLayout.LayoutParams) params).width = ((RelativeLayout.LayoutParams) videoItem.gradientBar.getLayoutParams()).height * 55 / 40;
        videoItem.mediaIcon.setLayoutParams(params);

        params = videoItem.volumeIcon.getLayoutParams();
        ((LinearLayout.LayoutParams) params).height = ((RelativeLayout.LayoutParams) videoItem.gradientBar.getLayoutParams()).height;
        ((LinearLayout.LayoutParams) params).width = ((RelativeLayout.LayoutParams) videoItem.gradientBar.getLayoutParams()).height;
        videoItem.volumeIcon.setLayoutParams(params);

        params = videoItem.statusIcon.getLayoutParams();
        ((LinearLayout.LayoutParams) params).height = -1;
        ((LinearLayout.LayoutParams) params).leftMargin = 4;
        ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER_VERTICAL;
        videoItem.statusIcon.setLayoutParams(params);

        params = videoItem.handIcon.getLayoutParams();
        ((LinearLayout.LayoutParams) params).height = ((RelativeLayout.LayoutParams) videoItem.gradientBar.getLayoutParams()).height;
        ((LinearLayout.LayoutParams) params).width = ((RelativeLayout.LayoutParams) videoItem.gradientBar.getLayoutParams()).height;
        videoItem.handIcon.setLayoutParams(params);

        params = videoItem.nameLabel.getLayoutParams();
        ((RelativeLayout.LayoutParams) params).height = ((RelativeLayout.LayoutParams) videoItem.gradientBar.getLayoutParams()).height / 4 * 3;
        videoItem.nameLabel.setLayoutParams(params);
        videoItem.nameLabel.setPadding(((RelativeLayout.LayoutParams) videoItem.gradientBar.getLayoutParams()).height + 5, 0,
            ((RelativeLayout.LayoutParams) videoItem.gradientBar.getLayoutParams()).height / 3, 0);

        params = videoItem.micIcon.getLayoutParams();
        ((RelativeLayout.LayoutParams) params).height = ((RelativeLayout.LayoutParams) videoItem.gradientBar.getLayoutParams()).height;
        ((RelativeLayout.LayoutParams) params).width = ((RelativeLayout.LayoutParams) videoItem.gradientBar.getLayoutParams()).height;
        videoItem.micIcon.setLayoutParams(params);
    }
}
