package models;

/**
 * One step of the guide dialog: its picture, title and text.
 */
public final class GuideItem {
    public final int iconRes;
    public final String title;
    public final String description;

    public GuideItem(int iconRes, String title, String description) {
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
    }
}
