package dependencies;

import com.google.firebase.components.ComponentContainer;

/**
 * The Firebase components a component factory builds from.
 */
public interface DependencyContainer extends ComponentContainer {
}
