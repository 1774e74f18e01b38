/* Stand-in for the data binding runtime's DataBindingComponent: an empty marker. */
package androidx.databinding;

public interface DataBindingComponent {
}
