/*
 * Forwards a value to the callback only when the source's version differs from the last version
 * forwarded, so repeated notifications for one version reach the observer once.
 */
package unnamed;

public final class ChangeFilteringObserver implements ValueObserver {
    public final ChangeCallback observer;
    public final VersionedData source;

    /**
     * Starts at -1, so the first notification is forwarded unless the source version is also -1.
     */
    public int lastVersion = -1;

    public ChangeFilteringObserver(VersionedData source, ChangeCallback observer) {
        this.source = source;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object t) {
        int version = this.source.version;
        if (this.lastVersion != version) {
            this.lastVersion = version;
            this.observer.onChange(t);
        }
    }
}
