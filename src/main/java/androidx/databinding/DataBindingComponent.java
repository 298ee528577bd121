package androidx.databinding;

/**
 * The component type that the databinding compiler would generate; the app declares no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
