/* Stand-in for the data binding runtime's ViewDataBinding: no layout here uses data binding. */
package androidx.databinding;

public abstract class ViewDataBinding {
}
