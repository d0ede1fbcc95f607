package androidx.databinding;

/**
 * The component interface the data-binding compiler writes; no binding adapter here is an
 * instance method, so it declares no getter.
 */
public interface DataBindingComponent {
}
