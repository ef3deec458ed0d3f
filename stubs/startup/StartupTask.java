// Stand-in for Crashlytics' startup step (not served): the controller it prepares.
package startup;

public final class StartupTask {
    public Object controller;
}
