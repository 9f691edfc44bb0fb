package app.ui.cover;

/**
 * A video of the register screen: its address, a title and the cover image shown for it.
 */
public class CoverItem {
    public final String videoUrl;
    public final String title;
    public final int coverDrawable;

    public CoverItem(String videoUrl, String title, int coverDrawable) {
        this.videoUrl = videoUrl;
        this.title = title;
        this.coverDrawable = coverDrawable;
    }
}
