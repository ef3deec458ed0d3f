package paths;

import com.airbnb.lottie.model.animatable.AnimatablePathValue;

/**
 * An animatable point that moves along a path (Lottie's AnimatablePathValue).
 */
public class PathValue extends AnimatablePathValue {
}
