// Stand-in for the RxJava emitter in-app messaging feeds analytics events to (not served).
package emitter;

public interface Emitter {
}
