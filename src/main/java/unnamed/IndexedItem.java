/*
 * Immutable pairing of an item source with an integer index.
 */
package unnamed;

public final class IndexedItem {
    public final ItemSource item;
    public final int index;

    public IndexedItem(ItemSource item, int index) {
        this.index = index;
        this.item = item;
    }
}
