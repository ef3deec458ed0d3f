package widgets;

/**
 * Callback a sticker is given; StickerImageView reaches its StickerListFragment through it.
 */
public interface StickerOperationListener {
}
