/*
 * Produces, when invoked, the view-model store of the fragment's host activity, so view models
 * kept there are shared by that activity and its other fragments.
 */
package syrodex;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreLazy extends Lambda implements Function0 {
       final Fragment fragment;

    public ActivityViewModelStoreLazy(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
