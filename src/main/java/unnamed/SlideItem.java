package unnamed;

/**
 * One page of a slider: its picture, title and description.
 */
public class SlideItem {
    public final int imageResId;
    public final String title;
    public final String description;

    public SlideItem(int imageResId, String title, String description) {
        this.imageResId = imageResId;
        this.title = title;
        this.description = description;
    }
}
