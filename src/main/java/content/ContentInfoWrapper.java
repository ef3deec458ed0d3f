/*
 * Received content is held through a Wrapper, so no framework class appears in this class's types.
 */
package content;

import wrap.Wrapper;

/**
 * Received content; wrapper.value holds the framework ContentInfo.
 */
public final class ContentInfoWrapper {
    public final Wrapper wrapper;

    public ContentInfoWrapper(Wrapper wrapper) {
        this.wrapper = wrapper;
    }
}
