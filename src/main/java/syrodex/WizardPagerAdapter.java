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
        // Only the current page is resumed. The list is kept as given,
        // so getCount follows later changes to it.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = viewPagerFragments;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        // Positions outside 0 to size - 1 throw IndexOutOfBoundsException.
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }
}
