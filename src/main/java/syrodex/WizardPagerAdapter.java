package syrodex;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter serving the wizard's step fragments
 */
public final class WizardPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<androidx.fragment.app.Fragment> fragments;

    public WizardPagerAdapter(FragmentManager fm, ArrayList<Fragment> viewPagerFragments) {
        // The second argument is passed to the base adapter as given. The list is kept as given,
        // so getCount follows later changes to it.
        super(fm, 1);
        this.fragments = viewPagerFragments;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        // Positions outside 0 to size - 1 throw IndexOutOfBoundsException.
        Object fragment = this.fragments.get(position);
        return (androidx.fragment.app.Fragment)fragment;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }
}
