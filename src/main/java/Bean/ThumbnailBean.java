package Bean;

/**
 * One image of an asset folder: its full asset URL, its path inside assets, and the names shown.
 */
public class ThumbnailBean {

    private String imagePath;
    private String imageShortPath;
    private String displayName;
    private String name;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageShortPath() {
        return imageShortPath;
    }

    public void setImageShortPath(String imageShortPath) {
        this.imageShortPath = imageShortPath;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
