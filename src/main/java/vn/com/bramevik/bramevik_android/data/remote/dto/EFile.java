package vn.com.bramevik.bramevik_android.data.remote.dto;

/**
 * A file picked on the device (localPath) and, once uploaded, its server link and thumbnail link.
 * The local path "default" marks the placeholder image.
 */
public class EFile {
    private String localPath;
    private String link;
    private String linkThumbnail;

    public EFile() {
    }

    public EFile(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLinkThumbnail() {
        return linkThumbnail;
    }

    public void setLinkThumbnail(String linkThumbnail) {
        this.linkThumbnail = linkThumbnail;
    }
}
