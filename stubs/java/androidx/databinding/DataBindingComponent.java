// Stand-in for the androidx data-binding runtime (not served): the component handed to bindings (no adapters here).
package androidx.databinding;

/** Carries instance binding adapters; the app declares none. */
public interface DataBindingComponent {
}
