package app.ui.text;

/**
 * The title and the subtitle an empty list shows in its empty view.
 */
public final class EmptyViewText {

    public final String title;
    public final String subTitle;

    public EmptyViewText(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }
}
