// Stand-in for Crashlytics' BreadcrumbSource (not served).
package breadcrumbs;

import crashlytics.BreadcrumbReceiver;

public interface BreadcrumbSource {
    void registerBreadcrumbReceiver(BreadcrumbReceiver receiver);
}
