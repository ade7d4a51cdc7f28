package photoeditor.jarvis.photoshop.model;

/**
 * A thumbnail drawable and the photo drawable it stands for.
 */
public final class EffectItem {
    private int thumbnail;
    private int photo;

    public EffectItem(int thumbnail, int photo) {
        this.thumbnail = thumbnail;
        this.photo = photo;
    }

    public final int getThumbnail() {
        return this.thumbnail;
    }

    public final int getPhoto() {
        return this.photo;
    }
}
