package tabservice;

/**
 * The browser's Custom Tabs service as a session holds it.
 */
public interface TabsService {
}
