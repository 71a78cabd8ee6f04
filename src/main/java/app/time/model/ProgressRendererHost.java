/*
 * Combines both renderer interfaces with TimeListenerHost into one implementor.
 */
package app.time.model;

public interface ProgressRendererHost extends ProgressRenderer, ProgressRendererBase, TimeListenerHost {
}
