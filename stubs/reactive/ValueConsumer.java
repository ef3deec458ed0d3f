// Stand-in for the RxJava Consumer in-app messaging subscribes with (not served).
package reactive;

public interface ValueConsumer {
    void accept(Object value);
}
