package components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import dependencies.DependencyContainer;

/**
 * A Firebase component factory.
 */
public interface ComponentBuilder extends ComponentFactory<Object> {
    Object buildComponents(DependencyContainer container);

    @Override
    default Object create(ComponentContainer container) {
        return buildComponents((DependencyContainer) container);
    }
}
