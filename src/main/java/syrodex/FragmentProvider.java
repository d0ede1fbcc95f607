/*
 * Builds the wizard's step fragments as a new mutable list of three in page order: general info,
 * test data, then test report, with new instances on each call.
 */
package syrodex;

import androidx.fragment.app.Fragment;

import generalinfo.GeneralInfoFragment;

import kotlin.collections.CollectionsKt;

import reports.ReportType;

import app.result.TestReportFragment;

import java.util.ArrayList;

/**
 * Provider class creating the wizard's step fragments
 */
public final class FragmentProvider {
    public final ArrayList<Fragment> createFragments(ReportType reportType) {
        return CollectionsKt.arrayListOf(new Fragment[]{GeneralInfoFragment.Companion.newInstance(), TestDataFragment.Companion.newInstance(), TestReportFragment.Companion.createInstance()});
    }
}
