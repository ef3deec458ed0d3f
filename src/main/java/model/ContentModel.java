/*
 * Factory for drawable content: given the drawable, the frame range and the owning layer, a model
 * returns the Content that the layer draws.
 */
package model;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;

import composition.Composition;

/**
 * A parsed shape model that can build the content drawn for a layer.
 */
public interface ContentModel {
    Content toContent(LottieDrawable drawable, Composition composition, BaseLayer layer);
}
