/*
 * STAND-IN for androidx.databinding.DataBindingComponent of the data-binding runtime
 * (androidx.databinding:databinding-runtime is not served here). In a data-binding build this
 * interface is generated to hand out the app's binding adapters; the app declares none, so it
 * has no members and is only passed through (DataBindingUtil.getDefaultComponent() gives null).
 */
package androidx.databinding;

public interface DataBindingComponent {
}
