// Stand-in for in-app messaging's RxJava FlowableOnSubscribe (not served).
package subscription;

import emitter.Emitter;

public interface SubscribeHandler {
    void subscribe(Emitter emitter);
}
