// Stand-in for Crashlytics' breadcrumb handler (not served): hands breadcrumbs to its core.
package crashlytics;

public final class BreadcrumbReceiver {
    public final CrashCore core;

    public BreadcrumbReceiver(CrashCore core) {
        this.core = core;
    }
}
