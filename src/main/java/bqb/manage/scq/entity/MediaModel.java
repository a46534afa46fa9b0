package bqb.manage.scq.entity;

/**
 * One image of the media store, by its file path.
 */
public class MediaModel {
    public String path;

    public MediaModel(String path) {
        this.path = path;
    }
}
