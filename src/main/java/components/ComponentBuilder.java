package components;

import dependencies.DependencyContainer;

/**
 * A Firebase component factory: builds a component from the container's dependencies.
 */
public interface ComponentBuilder {
    Object buildComponents(DependencyContainer container);
}
