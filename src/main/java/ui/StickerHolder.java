package ui;

/**
 * A sticker put on the picture: its position in the sticker list.
 */
public final class StickerHolder {
    /**
     * The index into the sticker list; it is fixed once created.
     */
    public final int position;

    public StickerHolder(int position) {
        this.position = position;
    }
}
