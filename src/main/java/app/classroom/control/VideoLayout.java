/*
 * Sizes and positions a classroom's video tiles and its control panel by editing each view's
 * existing LayoutParams and writing them back. layoutUserViews lays the items in a horizontal
 * strip of one or two rows, with a larger tile for kind 0 items. layoutVideoGrid splits the width
 * into a two-thirds main slot and a one-third grid, and sizes each tile's overlays through
 * resizeUserView. When LanguageUtils.isRightToLeft() is true, both layouts first reorder the list
 * in place with sortUsersByPriority. applyPanelSize and showPanelControls hide and show the panel
 * controls according to the local user's role from TKRoomManager; nothing is stored between calls.
 */
package app.classroom.control;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalnotra.R;
import com.talkcloud.room.TKRoomManager;

import app.classroom.comparator.OrderComparator;
import app.classroom.ui.model.ExchangeVideoItem;
import app.classroom.ui.holder.OneToManyViews;
import app.classroom.common.LanguageUtils;
import app.classroom.room.RoomConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoLayout {
    /**
     * Shrinks the panel to panelWidth by panelHeight with its controls hidden; a null views is a
     * no-op. Every control it hides here is one that showPanelControls can show again.
     */
    public static void applyPanelSize(OneToManyViews views,int panelWidth,int panelHeight) {
        if (views != null) {
            // Hides the controls before the container is resized; controlPanel ends up GONE at the
            // end, so it takes no space after the resize.
            views.controlTop.setVisibility(View.INVISIBLE);
            views.controlBottom.setVisibility(View.INVISIBLE);
            views.controlPanel.setVisibility(View.INVISIBLE);
            views.placeholder.setVisibility(View.GONE);

            // The role is read from the local user on each check; roles other than 0 and 2 keep
            // all three icons as they are.
            if (TKRoomManager.getInstance().getMySelf().role == 0) {
                views.primaryIcon.setVisibility(View.GONE);
                views.secondaryIcon.setVisibility(View.GONE);
            } else if (TKRoomManager.getInstance().getMySelf().role == 2) {
                views.drawIcon.setVisibility(View.GONE);
            }

            // The container's parent must be a RelativeLayout, otherwise this cast throws
            // ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) views.videoContainer.getLayoutParams();

            params.width = panelWidth;
            params.height = panelHeight;
            views.videoContainer.setLayoutParams(params);

            views.controlPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Does the reverse of applyPanelSize, showing the controls again; a null views is a no-op.
     */
    public static void showPanelControls(OneToManyViews views) {
        if (views != null) {
            if (TKRoomManager.getInstance().getMySelf().role == 0) {
                views.primaryIcon.setVisibility(View.VISIBLE);

                // secondaryIcon is shown only when RoomConfig.enabled is true; otherwise it keeps
                // its current visibility, which is GONE after applyPanelSize.
                if (RoomConfig.enabled) {
                    views.secondaryIcon.setVisibility(View.VISIBLE);
                }

            } else if (TKRoomManager.getInstance().getMySelf().role == 2) {
                // drawIcon is shown only while the local user has canDraw set.
                if (TKRoomManager.getInstance().getMySelf().canDraw) {
                    views.drawIcon.setVisibility(View.VISIBLE);
                }
            }

            views.placeholder.setVisibility(View.GONE);
            views.controlTop.setVisibility(View.VISIBLE);
            views.controlBottom.setVisibility(View.VISIBLE);
            views.controlPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Places every item in one or two rows across the top of a panel. The size tier depends on the
     * item count and on whether any kind 0 item is present, which gets a wider tile. Each tile's
     * overlays are scaled from its height. Heights come from widths times maxWidth divided by
     * panelHeight, so panelHeight must not be zero.
     */
    public static void layoutUserViews(ArrayList<ExchangeVideoItem> exchangeVideoItems,int panelWidth, int panelHeight, int maxWidth) {
        int itemWidth = 0, itemHeight = 0;
        int mediumWidth = 0, mediumHeight = 0;
        boolean hasTeacher = false;
        // hasTeacher is true as soon as any item has kind 0, whatever its position in the list.
        for (int n = 0; n < exchangeVideoItems.size(); n++) {
            if (exchangeVideoItems.get(n).kind == 0) {
                hasTeacher = true;
                break;
            }
        }
        // The sort runs before the count is taken; it returns at once on an empty list, so the
        // empty check below still ends the call.
        if (LanguageUtils.isRightToLeft()){
            sortUsersByPriority(exchangeVideoItems);
        }

        int totalUser = exchangeVideoItems.size();
        if (totalUser == 0) {
            return;
        }
        int margin = 8;
        if (hasTeacher) {

            // Seven columns with eight 8px gaps: for panelWidth 1000 this gives (1000-64)/7 = 133.
            // The height multiplies before it divides, so integer truncation happens only once.
            mediumWidth = (panelWidth - 8 * 8) / 7;
            mediumHeight = mediumWidth * maxWidth / panelHeight;


            if (totalUser <= 7) {
                itemWidth = mediumWidth;
                itemHeight = mediumHeight;

            } else if (totalUser > 7 && totalUser <= 12) {
                // Eight to twelve items with a kind 0 item: one tile keeps the medium width and
                // the others share what is left. For 10 items and panelWidth 1000, (1000-133-88)/9
                // = 86 each.
                int finalCount = totalUser - 1;
                itemWidth = (panelWidth - mediumWidth - 8 * (totalUser + 1)) / finalCount;
                itemHeight = mediumHeight;
            } else if (totalUser > 12 && totalUser <= 25) {

                // From 13 to 25 items, two rows of 12 small tiles sit beside the medium tile. Each
                // small tile is half the medium height minus 4, so the two rows plus their gap fit
                // its height.
                itemWidth = (panelWidth - mediumWidth - 8 * 14) / 12;
                itemHeight = mediumHeight / 2 - 4;
            }


        } else {
            if (totalUser <= 7) {

                // Without a kind 0 item, up to seven tiles use the same seven-column width as the
                // medium tile.
                itemWidth = (panelWidth - 8 * 8) / 7;
                itemHeight = itemWidth * maxWidth / panelHeight;
            } else if (totalUser > 7 && totalUser <= 13) {
                // Eight to thirteen items share the full width, with 8px gaps on both ends and
                // between tiles; their height stays at the seven-column height.
                itemWidth = (panelWidth - 8 * (totalUser + 1)) / totalUser;
                itemHeight = (panelWidth - 8 * 8) / 7 * maxWidth / panelHeight;
            } else if (totalUser > 13 && totalUser <= 24) {
                // From 14 to 24 items there are two rows of 14 tiles, each half the seven-column
                // height minus 4.
                itemWidth = (panelWidth - 8 * 15) / 14;
                itemHeight = (panelWidth - 8 * 8) / 7 * maxWidth / panelHeight / 2 - 4;
            }
        }


        // If the count falls outside every tier above (more than 25 with a kind 0 item, more than
        // 24 without), itemWidth and itemHeight stay 0 for the other tiles.
        for (int i = 0; i < exchangeVideoItems.size(); i++) {

            boolean isMockUser = false;
            if (exchangeVideoItems.get(i).kind == 0) {
                isMockUser = true;
            }

            // A kind 0 item always gets the medium size. Without such items mediumWidth stays 0
            // but is never picked.
            int width = isMockUser ? mediumWidth : itemWidth;
            int height = isMockUser ? mediumHeight : itemHeight;

            RelativeLayout.LayoutParams videoDivLayoutParams = (RelativeLayout.LayoutParams) exchangeVideoItems.get(i).videoView.getLayoutParams();
            // The tile is pinned to the parent's top instead of being centred or bottom-aligned,
            // so the margins set below measure from the top-left corner.
            videoDivLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            videoDivLayoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            videoDivLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            videoDivLayoutParams.width = width;
            videoDivLayoutParams.height = height;

            if (hasTeacher) {


                int leftHasMock = 0;
                if (totalUser <= 7) {

                    leftHasMock = (panelWidth - 8 * 8) / 7 * i + 8 * (i + 1);
                    // Centres a row of n equal tiles. For panelWidth 1000, n = 3 and width 133:
                    // (1000-16-399)/2 = 292, so tile 1 lands at 133+16+292-8 = 433, which is
                    // 292+133+8.
                    int sidesMargin = (panelWidth - 8 * (exchangeVideoItems.size() - 1) - videoDivLayoutParams.width * exchangeVideoItems.size()) / 2;
                    if (i == 0) {
                        videoDivLayoutParams.leftMargin = sidesMargin;
                    } else {
                        videoDivLayoutParams.leftMargin = leftHasMock + sidesMargin - 8;
                    }

                } else if (totalUser > 7 && totalUser <= 12) {

                    // Tile 0 holds the medium slot at margin 8. Tile i then starts after the
                    // medium tile, i-1 small tiles and i+1 gaps; for i = 1 that is 8 + mediumWidth
                    // + 8.
                    leftHasMock = itemWidth * (i == 0 ? 0 : i - 1) + 8 * (i + 1) + mediumWidth;
                    if (i == 0) {
                        videoDivLayoutParams.leftMargin = margin;
                    } else {
                        videoDivLayoutParams.leftMargin = leftHasMock;
                    }
                } else if (totalUser > 12 && totalUser <= 25) {
                    if (i == 0) {
                        videoDivLayoutParams.leftMargin = margin;
                    } else if (i > 0 && i <= 12) {
                        leftHasMock = itemWidth * (i == 0 ? 0 : i - 1) + 8 * (i + 1) + mediumWidth;
                        videoDivLayoutParams.leftMargin = leftHasMock;

                    } else if (i > 12) {

                        // Tiles 13 and later start a second row. The horizontal formula restarts
                        // so that tile 13 lines up under tile 1, and the top margin drops by one
                        // tile height plus 12.
                        leftHasMock = itemWidth * (i - 13) + 8 * (i - 12 + 1) + mediumWidth;
                        videoDivLayoutParams.leftMargin = leftHasMock;
                        videoDivLayoutParams.topMargin = height + margin + 4;

                    }
                }
            } else {

                int leftMock = 0;
                if (totalUser <= 7) {

                    // Uses the same centring as the case with a kind 0 item, with all tiles at the
                    // seven-column width.
                    leftMock = (panelWidth - 8 * 8) / 7 * i + 8 * (i + 1);
                    int sidesMargin = (panelWidth - 8 * (exchangeVideoItems.size() - 1) - videoDivLayoutParams.width * exchangeVideoItems.size()) / 2;
                    if (i == 0) {
                        videoDivLayoutParams.leftMargin = sidesMargin;
                    } else {
                        videoDivLayoutParams.leftMargin = leftMock + sidesMargin - 8;
                    }

                } else if (totalUser > 7 && totalUser <= 13) {
                    // Tile i sits after i tiles of the shared width and i+1 gaps. For i = 0 this
                    // is 8, the same as margin.
                    leftMock = (panelWidth - 8 * (exchangeVideoItems.size() + 1)) / exchangeVideoItems.size() * i + 8 * (i + 1);
                    if (i == 0) {
                        videoDivLayoutParams.leftMargin = margin;
                    } else {
                        videoDivLayoutParams.leftMargin = leftMock;
                    }
                } else if (totalUser > 13 && totalUser <= 24) {
                    if (i == 0) {
                        videoDivLayoutParams.leftMargin = margin;
                    } else if (i > 0 && i <= 13) {
                        leftMock = (panelWidth - 8 * 15) / 14 * i + 8 * (i + 1);
                        videoDivLayoutParams.leftMargin = leftMock;
                    } else if (i > 13) {
                        // Tiles 14 and later form the second row. step restarts at 0, so tile 14
                        // lines up under tile 0.
                        int step = i - 14;
                        leftMock = (panelWidth - 8 * 15) / 14 * step + 8 * (step + 1);

                        videoDivLayoutParams.leftMargin = leftMock;

                        videoDivLayoutParams.topMargin = height + margin + 4;

                    }
                }
            }

            // Items in the first row sit right below the top edge
            if (hasTeacher) {
                // Only first-row tiles are reset here; the second-row top margin set above for
                // later tiles is left in place because it is assigned earlier in the same pass.
                if (i <= 12) {
                    videoDivLayoutParams.topMargin = margin;
                }
            } else {

                if (i <= 13) {
                    videoDivLayoutParams.topMargin = margin;
                }
            }
            exchangeVideoItems.get(i).videoView.setLayoutParams(videoDivLayoutParams);


            RelativeLayout.LayoutParams itemContainerParams = (RelativeLayout.LayoutParams) exchangeVideoItems.get(i).itemContainer.getLayoutParams();
            itemContainerParams.width = width;
            itemContainerParams.height = height;
            exchangeVideoItems.get(i).itemContainer.setLayoutParams(itemContainerParams);

            // The bar is forced visible on every pass, because the tile's overlays hang on its
            // height.
            if (exchangeVideoItems.get(i).gradientBar.getVisibility() == View.INVISIBLE || exchangeVideoItems.get(i).gradientBar.getVisibility() == View.GONE) {
                exchangeVideoItems.get(i).gradientBar.setVisibility(View.VISIBLE);
            }

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) exchangeVideoItems.get(i).gradientBar.getLayoutParams();
            params.width = width;
            // The bar height is 16% of the tile height, truncated; a tile 99px high gets a bar of
            // 15px.
            params.height = (int) (height * 0.16);
            exchangeVideoItems.get(i).gradientBar.setLayoutParams(params);

            // Resource 0 removes the bar's background; only the eight-to-twelve item tier shows
            // the bar without the drawable.
            if (totalUser > 7 && totalUser <= 12) {
                exchangeVideoItems.get(i).gradientBar.setBackgroundResource(0);
            } else {
                exchangeVideoItems.get(i).gradientBar.setBackgroundResource(R.drawable.tk_jianbian);
            }


            RelativeLayout.LayoutParams videoRegionParams = (RelativeLayout.LayoutParams) exchangeVideoItems.get(i).frameView.getLayoutParams();

            if (hasTeacher) {
                // With a kind 0 item present, tile 0 gets a frame of the full tile size. Other
                // frames are 4:3 from the width, with the division done first: width 86 gives 21*3
                // = 63.
                if (i == 0) {
                    videoRegionParams.width = width;
                    videoRegionParams.height = height;
                } else {
                    videoRegionParams.width = width;
                    videoRegionParams.height = width / 4 * 3;
                }

            } else {
                videoRegionParams.width = width;
                // Integer division runs before the multiplication here, so the height is always a
                // whole multiple of maxWidth.
                videoRegionParams.height = width / panelHeight * maxWidth;
            }

            videoRegionParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            exchangeVideoItems.get(i).frameView.setLayoutParams(videoRegionParams);

            // The camera icon is a square the size of the bar's height, and the media icon is 22%
            // of the tile height wide; both need a LinearLayout parent.
            LinearLayout.LayoutParams cameraParams = (LinearLayout.LayoutParams) exchangeVideoItems.get(i).cameraIcon.getLayoutParams();
            cameraParams.height = params.height;
            cameraParams.width = params.height;
            exchangeVideoItems.get(i).cameraIcon.setLayoutParams(cameraParams);

            LinearLayout.LayoutParams mediaParams = (LinearLayout.LayoutParams) exchangeVideoItems.get(i).mediaIcon.getLayoutParams();
            mediaParams.height = params.height;
            mediaParams.width = (int) (height * 0.22);
            exchangeVideoItems.get(i).mediaIcon.setLayoutParams(mediaParams);


            // Only kind 2 items resize their label and status icons. Above the count threshold (13
            // with a kind 0 item, 12 without) these are collapsed to zero size; otherwise they
            // scale from the frame height.
            if (exchangeVideoItems.get(i).kind == 2) {

                if (hasTeacher) {
                    if (exchangeVideoItems.size() > 13) {
                        RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) exchangeVideoItems.get(i).nameLabel.getLayoutParams();
                        // A height of 0 collapses the name label without changing its visibility.
                        // The mic, camera and media icons below are collapsed the same way.
                        nameParams.height = 0;
                        exchangeVideoItems.get(i).nameLabel.setLayoutParams(nameParams);
                        exchangeVideoItems.get(i).nameLabel.setPadding((int)(videoRegionParams.height*0.16)+5, 0, (int) (itemContainerParams.height*0.16)/3, 0);

                        RelativeLayout.LayoutParams micParams = (RelativeLayout.LayoutParams) exchangeVideoItems.get(i).micIcon.getLayoutParams();
                        micParams.height = 0;
                        micParams.width = 0;
                        exchangeVideoItems.get(i).micIcon.setLayoutParams(micParams);

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) exchangeVideoItems.get(i).cameraIcon.getLayoutParams();
                        layoutParams.height = 0;
                        layoutParams.width = 0;
                        exchangeVideoItems.get(i).cameraIcon.setLayoutParams(layoutParams);

                        LinearLayout.LayoutParams mediaLayoutParams = (LinearLayout.LayoutParams) exchangeVideoItems.get(i).mediaIcon.getLayoutParams();
                        mediaLayoutParams.height = 0;
                        mediaLayoutParams.width = 0;
                        exchangeVideoItems.get(i).mediaIcon.setLayoutParams(mediaLayoutParams);
                    } else {
                        RelativeLayout.LayoutParams paramss = (RelativeLayout.LayoutParams) exchangeVideoItems.get(i).nameLabel.getLayoutParams();
                        // The label height is three quarters of 16% of the frame height, computed
                        // in double: a frame 63px high gives 7.56, truncated to 7.
                        paramss.height = (int) ((videoRegionParams.height * 0.16) / 4 * 3);
                        exchangeVideoItems.get(i).nameLabel.setLayoutParams(paramss);
                        exchangeVideoItems.get(i).nameLabel.setPadding((int)(videoRegionParams.height*0.16)+5, 0, (int) (itemContainerParams.height*0.16)/3, 0);

                        RelativeLayout.LayoutParams widgetParamss = (RelativeLayout.LayoutParams) exchangeVideoItems.get(i).micIcon.getLayoutParams();
                        widgetParamss.height = (int) (videoRegionParams.height * 0.16);
                        widgetParamss.width = (int) (videoRegionParams.height * 0.16);
                        exchangeVideoItems.get(i).micIcon.setLayoutParams(widgetParamss);

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) exchangeVideoItems.get(i).cameraIcon.getLayoutParams();
                        layoutParams.height = params.height;
                        layoutParams.width = params.height;
                        exchangeVideoItems.get(i).cameraIcon.setLayoutParams(layoutParams);

                        LinearLayout.LayoutParams mediaLayoutParams = (LinearLayout.LayoutParams) exchangeVideoItems.get(i).mediaIcon.getLayoutParams();
                        mediaLayoutParams.height = params.height;
                        mediaLayoutParams.width = (int) (height * 0.22);
                        exchangeVideoItems.get(i).mediaIcon.setLayoutParams(mediaLayoutParams);
                    }
                } else {
                    if (exchangeVideoItems.size() > 12) {
                        RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) exchangeVideoItems.get(i).nameLabel.getLayoutParams();
                        nameParams.height = 0;
                        exchangeVideoItems.get(i).nameLabel.setLayoutParams(nameParams);
                        exchangeVideoItems.get(i).nameLabel.setPadding((int) (videoRegionParams.height*0.16)+5, 0, (int) (itemContainerParams.height*0.16)/3, 0);

                        RelativeLayout.LayoutParams micParams = (RelativeLayout.LayoutParams) exchangeVideoItems.get(i).micIcon.getLayoutParams();
                        micParams.height = 0;
                        micParams.width = 0;
                        exchangeVideoItems.get(i).micIcon.setLayoutParams(micParams);

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) exchangeVideoItems.get(i).cameraIcon.getLayoutParams();
                        layoutParams.height = 0;
                        layoutParams.width = 0;
                        exchangeVideoItems.get(i).cameraIcon.setLayoutParams(layoutParams);

                        LinearLayout.LayoutParams mediaLayoutParams = (LinearLayout.LayoutParams) exchangeVideoItems.get(i).mediaIcon.getLayoutParams();
                        mediaLayoutParams.height = 0;
                        mediaLayoutParams.width = 0;
                        exchangeVideoItems.get(i).mediaIcon.setLayoutParams(mediaLayoutParams);
                    } else {
                        RelativeLayout.LayoutParams paramss = (RelativeLayout.LayoutParams) exchangeVideoItems.get(i).nameLabel.getLayoutParams();
                        paramss.height = (int) ((videoRegionParams.height * 0.16) / 4 * 3);
                        exchangeVideoItems.get(i).nameLabel.setLayoutParams(paramss);
                        exchangeVideoItems.get(i).nameLabel.setPadding((int) (videoRegionParams.height*0.16)+5, 0, (int) (itemContainerParams.height*0.16)/3, 0);

                        RelativeLayout.LayoutParams widgetParamss = (RelativeLayout.LayoutParams) exchangeVideoItems.get(i).micIcon.getLayoutParams();
                        widgetParamss.height = (int) (videoRegionParams.height * 0.16);
                        widgetParamss.width = (int) (videoRegionParams.height * 0.16);
                        exchangeVideoItems.get(i).micIcon.setLayoutParams(widgetParamss);

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) exchangeVideoItems.get(i).cameraIcon.getLayoutParams();
                        layoutParams.height = params.height;
                        layoutParams.width = params.height;
                        exchangeVideoItems.get(i).cameraIcon.setLayoutParams(layoutParams);

                        LinearLayout.LayoutParams mediaLayoutParams = (LinearLayout.LayoutParams) exchangeVideoItems.get(i).mediaIcon.getLayoutParams();
                        mediaLayoutParams.height = params.height;
                        mediaLayoutParams.width = (int) (height * 0.22);
                        exchangeVideoItems.get(i).mediaIcon.setLayoutParams(mediaLayoutParams);
                    }
                }
            }


            // The volume and hand icons are squares of 16% of the frame height, set for every item
            // whatever its kind.
            LinearLayout.LayoutParams volumeRegionParams = (LinearLayout.LayoutParams) exchangeVideoItems.get(i).volumeIcon.getLayoutParams();
            volumeRegionParams.height = (int) (videoRegionParams.height * 0.16);
            volumeRegionParams.width = (int) (videoRegionParams.height * 0.16);
            exchangeVideoItems.get(i).volumeIcon.setLayoutParams(volumeRegionParams);

            LinearLayout.LayoutParams statsRegionParams = (LinearLayout.LayoutParams) exchangeVideoItems.get(i).statusIcon.getLayoutParams();
            // The status icon fills its row's height, sits 4px from its left neighbour and is
            // centred vertically.
            statsRegionParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            statsRegionParams.leftMargin = 4;
            statsRegionParams.gravity = Gravity.CENTER_VERTICAL;
            exchangeVideoItems.get(i).statusIcon.setLayoutParams(statsRegionParams);


            LinearLayout.LayoutParams handParams = (LinearLayout.LayoutParams) exchangeVideoItems.get(i).handIcon.getLayoutParams();

            handParams.height = (int) (videoRegionParams.height * 0.16);
            handParams.width = (int) (videoRegionParams.height * 0.16);

            exchangeVideoItems.get(i).handIcon.setLayoutParams(handParams);

        }

    }

    /**
     * Splits width into a main slot on the left two thirds and a grid of cells on the remaining
     * third. It picks how many cells go across each grid row, then sizes each tile and its
     * overlays through resizeUserView. lastWidth and lastHeight set the aspect ratio and must be
     * non-zero. A null list is a no-op.
     */
    public static void layoutVideoGrid(ArrayList<ExchangeVideoItem> exchangeVideoItems, int width, int height, int lastWidth, int lastHeight, OneToManyViews views,int videoWidth,int videoHeight, String stuId) {
        if (exchangeVideoItems == null) return;
        boolean hasTeacher = false;
        boolean hasPainting = false;
        for (int i = 0; i < exchangeVideoItems.size(); i++) {
            if (exchangeVideoItems.get(i).kind == 0) {
                hasTeacher = true;
            }
            // stuId must not be null whenever the list has items, because equals is called on it.
            // The value "only" turns hasPainting on whatever the peer ids are.
            if (exchangeVideoItems.get(i).peerId.equals(stuId) || stuId.equals("only")) {
                hasPainting = true;
            }
        }
        // Only in right-to-left mode is the list reordered. After the sort, the item whose peerId
        // matches stuId is swapped to index 0, which is the index the main slot uses below.
        if (LanguageUtils.isRightToLeft()){
            sortUsersByPriority(exchangeVideoItems);
            for (int i = 0; i < exchangeVideoItems.size(); i++) {
                if (exchangeVideoItems.get(i).peerId.equals(stuId)) {
                    Collections.swap(exchangeVideoItems, 0, i);
                }
            }
        }
        // For width 1200, leftWidth is 800 and rightWidth is 400. The main video keeps 8px on each
        // side, so it is 784 wide, and at lastWidth 4 and lastHeight 3 it is 588 high.
        int leftWidth = width * 2 / 3;
        int rightWidth = width - leftWidth;
        int leftVideoWidth = leftWidth - 8 * 2;
        int leftVideoHeight = leftVideoWidth * lastHeight / lastWidth;

        int marginLeft = 0;
        int marginTop = 0;
        // When the scaled height exceeds the available height, the slot is fitted to the height
        // instead and centred both ways. With height 500 it becomes 484 high and 645 wide, with
        // margins 77 and 8.
        if (leftVideoHeight > height) {
            leftVideoHeight = height - 8 * 2;
            leftVideoWidth = leftVideoHeight * lastWidth / lastHeight;


            marginLeft = (leftWidth - leftVideoWidth) / 2;
            marginTop = (height - leftVideoHeight) / 2;
        } else {
            marginTop = (height - leftVideoHeight) / 2;
            marginLeft = 8;
        }

        // nums is the number of grid cells; one item leaves the grid only when it takes the main
        // slot.
        int nums = exchangeVideoItems.size();
        if (hasTeacher && hasPainting) {
            nums -= 1;
        }

        int rest = 0;
        int remainder = 0;
        int gridHeight = 0;
        int rows = 1;
        // Add columns to the right-hand grid until it fits into the available height
        for (; ; ) {

            // rows counts the cells per grid row. Trace for rightWidth 400, ratio 4:3, nums 5,
            // height 500, no painting: rows 1 gives 392x294 cells and an estimate of 1669, which
            // is too high; rows 2 gives 192x144 cells and an estimate of 460, so the loop stops
            // there.
            rest = rightWidth - rows * 8;
            remainder = rest / rows;
            gridHeight = remainder * lastHeight / lastWidth;
            int rightTotalHeight = gridHeight * nums + nums * 8 + 8;
            int rightAvgHeight = 0;

            // The estimate stacks all cells in one column, divides by rows, and adds half a cell
            // plus 4 to cover a partly filled last row. The extra is left out only when (size-1)
            // is even and hasPainting is true.
            if ((exchangeVideoItems.size() - 1) % 2 == 0 && hasPainting) {
                rightAvgHeight = rightTotalHeight / rows;
            } else {
                rightAvgHeight = rightTotalHeight / rows + gridHeight / 2 + 4;
            }

            if (rightAvgHeight < height) {
                break;
            }
            rows++;
        }


        // Only when both a kind 0 item and a painting match are present does item 0 take the main
        // slot; otherwise the placeholder fills it.
        if (hasTeacher && hasPainting) {

            views.placeholder.setVisibility(View.GONE);
            for (int i = 0; i < exchangeVideoItems.size(); i++) {
                int itemWidth = i == 0 ? leftVideoWidth : remainder;
                int itemHeight = i == 0 ? leftVideoHeight : gridHeight;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) exchangeVideoItems.get(i).videoView.getLayoutParams();
                params.height = itemHeight;
                params.width = itemWidth;
                params.removeRule(RelativeLayout.CENTER_IN_PARENT);
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                if (i == 0) {

                    // A lone item is centred in the parent with zero margins instead of using the
                    // computed slot margins.
                    if (exchangeVideoItems.size() == 1) {
                        params.leftMargin = 0;
                        params.topMargin = 0;
                        params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    } else {
                        params.leftMargin = marginLeft;
                        params.topMargin = marginTop;
                    }
                } else {

                    // Grid slots are numbered from 1, filled row by row with rows cells across. A
                    // remainder of 0 means the last cell of the previous row: with rows 2, slot 1
                    // sits at (leftWidth, 8), slot 2 at (leftWidth+remainder+8, 8), and slot 3
                    // opens the second row.
                    int vCount = i / rows;
                    int hCount = i % rows;
                    int l = hCount == 0 ? leftWidth + remainder * (rows - 1) + 8 * (rows - 1) : leftWidth + remainder * (hCount - 1) + (hCount - 1) * 8;
                    int t = hCount == 0 ? 8 + itemHeight * (vCount - 1) + (vCount - 1) * 8 : 8 + itemHeight * vCount + vCount * 8;
                    params.leftMargin = l;
                    params.topMargin = t;
                }
                exchangeVideoItems.get(i).videoView.setLayoutParams(params);

                resizeUserView(exchangeVideoItems.get(i), itemWidth, itemHeight, videoWidth,videoHeight);

            }
        } else {


            // The placeholder takes the main slot and every item goes into the grid.
            views.placeholder.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) views.placeholder.getLayoutParams();
            layoutParams.height = leftVideoHeight;
            layoutParams.width = leftVideoWidth;
            // With no items, the placeholder's left margin is half of rightWidth.
            if (exchangeVideoItems.size() == 0) {
                layoutParams.leftMargin = rightWidth / 2;
            } else {
                layoutParams.leftMargin = marginLeft;
            }
            layoutParams.topMargin = marginTop;
            views.placeholder.setLayoutParams(layoutParams);

            // The loop index is one ahead of the list index, so item i-1 takes grid slot i with
            // the same slot formula as above.
            for (int i = 1; i <= exchangeVideoItems.size(); i++) {

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) exchangeVideoItems.get(i - 1).videoView.getLayoutParams();
                params.width = remainder;
                params.height = gridHeight;
                int vCount = i / rows;
                int hCount = i % rows;
                int l = hCount == 0 ? leftWidth + remainder * (rows - 1) + 8 * (rows - 1) : leftWidth + remainder * (hCount - 1) + 8 * (hCount - 1);
                int t = hCount == 0 ? 8 + gridHeight * (vCount - 1) + (vCount - 1) * 8 : 8 + gridHeight * vCount + vCount * 8;
                params.leftMargin = l;
                params.topMargin = t;
                params.removeRule(RelativeLayout.CENTER_IN_PARENT);
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                exchangeVideoItems.get(i - 1).videoView.setLayoutParams(params);

                resizeUserView(exchangeVideoItems.get(i - 1), remainder, gridHeight, videoWidth,videoHeight);

            }
        }
    }
    /**
     * Reorders the list in place so that a kind 0 item comes first, followed by the other items in
     * reverse OrderComparator order. Callers holding the same list see the new order.
     */
    public static void sortUsersByPriority(ArrayList<ExchangeVideoItem> exchangeVideoItems) {
        if (exchangeVideoItems == null || exchangeVideoItems.size() <= 0) {
            return;
        }
        List<ExchangeVideoItem> sortList = Collections.synchronizedList(new ArrayList<>());
        ExchangeVideoItem teacherItem = null;
        // Each kind 0 item overwrites the one before it, so with several kind 0 items only the
        // last one is put back in the list.
        for (ExchangeVideoItem item : exchangeVideoItems) {
            if (item.kind == 0) {
                teacherItem = item;
                continue;
            }
            sortList.add(item);
        }
        OrderComparator comparator = new OrderComparator();
        comparator.setReverse(true);
        Collections.sort(sortList, comparator);

        if (teacherItem != null) {
            sortList.add(0, teacherItem);
        }
        if (sortList == null || sortList.size() <= 0) {
            return;
        }
        // Contents are replaced instead of assigning a new list, because the caller's reference is
        // the only one that reaches the layout code.
        exchangeVideoItems.clear();
        exchangeVideoItems.addAll(sortList);
        sortList.clear();
    }

    /**
     * Makes the tile's container, layer and frame exactly width by height, then scales its overlay
     * bar, label and icons from one reference size. The container and frame need RelativeLayout
     * parents and the icons need LinearLayout parents.
     */
    public static void resizeUserView(ExchangeVideoItem item, int width, int height, int videoWidth, int videoHeight) {
        RelativeLayout.LayoutParams itemContainerParams = (RelativeLayout.LayoutParams) item.itemContainer.getLayoutParams();
        itemContainerParams.width = width;
        itemContainerParams.height = height;
        item.itemContainer.setLayoutParams(itemContainerParams);

        ViewGroup.LayoutParams itemLayerParams = item.itemLayer.getLayoutParams();
        itemLayerParams.width = width;
        itemLayerParams.height = height;
        item.itemLayer.setLayoutParams(itemLayerParams);

        RelativeLayout.LayoutParams videoRegionParams = (RelativeLayout.LayoutParams) item.frameView.getLayoutParams();
        videoRegionParams.width = width;
        videoRegionParams.height = height;
        item.frameView.setLayoutParams(videoRegionParams);

        // If the cell is taller than videoHeight or wider than videoWidth, the overlays are scaled
        // from videoHeight. A cell 144 high with videoHeight 120 gets a bar of (int)19.2 = 19 and
        // a media icon 26 wide.
        int size = height;
        if (height > videoHeight || width > videoWidth) {
            size = videoHeight;
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) item.gradientBar.getLayoutParams();

        params.width = videoRegionParams.width;

        params.height = (int) (size * 0.16);

        item.gradientBar.setLayoutParams(params);

        LinearLayout.LayoutParams cameraParams = (LinearLayout.LayoutParams) item.cameraIcon.getLayoutParams();
        cameraParams.height = params.height;
        cameraParams.width = params.height;
        item.cameraIcon.setLayoutParams(cameraParams);

        LinearLayout.LayoutParams mediaParams = (LinearLayout.LayoutParams) item.mediaIcon.getLayoutParams();
        mediaParams.height = params.height;
        mediaParams.width = (int) (size * 0.22);
        item.mediaIcon.setLayoutParams(mediaParams);

        RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) item.nameLabel.getLayoutParams();
        // The label height is three quarters of the unrounded 16% value: 19.2/4*3 = 14.4,
        // truncated to 14.
        nameParams.height = (int) ((size * 0.16) / 4 * 3);
        item.nameLabel.setLayoutParams(nameParams);
        // The left padding clears the bar-sized mic icon plus 5px; the right padding is the
        // truncated bar size divided by 3, so 19 gives 6.
        item.nameLabel.setPadding(params.height + 5, 0, (int) (size * 0.16) / 3, 0);

        RelativeLayout.LayoutParams widgetParams = (RelativeLayout.LayoutParams) item.micIcon.getLayoutParams();
        widgetParams.height = params.height;
        widgetParams.width = params.height;
        item.micIcon.setLayoutParams(widgetParams);

        LinearLayout.LayoutParams volumeRegionParams = (LinearLayout.LayoutParams) item.volumeIcon.getLayoutParams();
        volumeRegionParams.height = params.height;
        volumeRegionParams.width = params.height;
        item.volumeIcon.setLayoutParams(volumeRegionParams);

        LinearLayout.LayoutParams statsRegionParams = (LinearLayout.LayoutParams) item.statusIcon.getLayoutParams();
        statsRegionParams.height = params.height;
        statsRegionParams.leftMargin = 4;
        statsRegionParams.gravity = Gravity.CENTER_VERTICAL;
        item.statusIcon.setLayoutParams(statsRegionParams);

        LinearLayout.LayoutParams handParams = (LinearLayout.LayoutParams) item.handIcon.getLayoutParams();
        handParams.height = params.height;
        handParams.width = params.height;
        item.handIcon.setLayoutParams(handParams);
    }
}
