/*
 * Produces, when invoked, the default view-model factory of the activity hosting the given
 * fragment, to be used as a factory producer.
 */
package syrodex;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryLazy extends Lambda implements Function0 {
       final Fragment fragment;

    public ActivityViewModelFactoryLazy(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Throws if the fragment is not attached to an activity yet.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
