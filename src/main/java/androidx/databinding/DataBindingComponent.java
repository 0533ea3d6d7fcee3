package androidx.databinding;

/** The module's binding component, as the data-binding compiler writes it when no binding adapter needs an instance. */
public interface DataBindingComponent {
}
