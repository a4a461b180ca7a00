// Stand-in for the workmanager plugin's background worker, which no registry here serves; the
// plugin only holds a field of this type.
package dev.fluttercommunity.workmanager;

public final class BackgroundWorker {
}
