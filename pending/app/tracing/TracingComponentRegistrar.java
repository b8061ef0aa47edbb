/*
 * Returns a registrar's components in their original order. Each component with a non-null name
 * gets a new factory that runs the original factory between Tracer.push(name) and Tracer.pop().
 * Unnamed components pass through unchanged.
 */
package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the factory of every named component so that its creation runs inside a trace section.
 */
public class TracingComponentRegistrar implements ComponentRegistrarProcessor {

  private static Object createTraced(String name, Component component, ComponentContainer container) {
    try {
      Tracer.push(name);
      return component.getFactory().create(container);
    } finally {
      // Runs even when the factory throws, so every push is matched by a pop.
      Tracer.pop();
    }
  }

  @Override
  public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
    List<Component<?>> processed = new ArrayList<>();

    for (Component<?> component : registrar.getComponents()) {
      final String name = component.getName();
      if (name != null) {
        // The loop variable is reassigned on the next line, so the lambda captures this unwrapped
        // copy instead.
        final Component original = component;
        component = original.withFactory(
            container -> createTraced(name, original, container));
      }
      processed.add(component);
    }

    return processed;
  }
}
