// Stand-in for the data binding runtime's DataBindingComponent (androidx.databinding:databinding-runtime,
// not served). The app's bindings call no instance binding adapters, so it declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
