package ahsan.khilji.maths5oxfordkeybook;

/**
 * Immutable pair of a drawable resource id and a title for one row.
 */
public class ContentModel {
    private int imageResourc;
    private String title;

    public ContentModel(int imageResourc, String title) {
        this.imageResourc = imageResourc;
        this.title = title;
    }

    public int getImageResourc() {
        return imageResourc;
    }

    public String getTitle() {
        return title;
    }
}
