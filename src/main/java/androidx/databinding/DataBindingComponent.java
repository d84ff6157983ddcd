package androidx.databinding;

/**
 * The component type that the bindings pass around. No binding adapter of the app needs an
 * instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
