// Stands for androidx.databinding.DataBindingComponent (data binding runtime, not served by the
// registries): the component handed to bindings; the app declares no instance binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
