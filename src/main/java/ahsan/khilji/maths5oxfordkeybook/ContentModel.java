/*
 * An immutable pair of a drawable resource id and a title, which ContentAdapter reads to fill one
 * list row.
 */
package ahsan.khilji.maths5oxfordkeybook;

public class ContentModel {
    private int imageResource;
    private String title;

    public ContentModel(int imageResource, String title) {
        this.imageResource = imageResource;
        this.title = title;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getTitle() {
        return title;
    }
}
