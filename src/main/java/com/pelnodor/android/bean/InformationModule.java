/*
 * Registers each information section (see, listen, sight) with its list fragment class, detail
 * activity class and detail fragment class, so a caller picks a module and gets the matching
 * screens. The two fragment classes are private and are only reached through factory methods that
 * instantiate them by reflection. The detail activity class is public for direct use. The nested
 * Module interface lets an implementer report which section it belongs to.
 */
package com.pelnodor.android.bean;

import com.pelnodor.android.ui.InformationDetailActivity;
import com.pelnodor.android.ui.ListenInfoDetailActivity;
import com.pelnodor.android.ui.SeeInfoDetailActivity;
import com.pelnodor.android.ui.SightInfoDetailActivity;
import com.pelnodor.android.ui.fragment.InformationDetailFragment;
import com.pelnodor.android.ui.fragment.InformationFragment;
import com.pelnodor.android.ui.fragment.ListenInfoDetailFragment;
import com.pelnodor.android.ui.fragment.ListenInfoFragment;
import com.pelnodor.android.ui.fragment.SeeInfoDetailFragment;
import com.pelnodor.android.ui.fragment.SeeInfoFragment;
import com.pelnodor.android.ui.fragment.SightInfoDetailFragment;
import com.pelnodor.android.ui.fragment.SightInfoFragment;

public enum InformationModule {
    see("see", SeeInfoFragment.class, SeeInfoDetailActivity.class, SeeInfoDetailFragment.class),
    listen("listen", ListenInfoFragment.class, ListenInfoDetailActivity.class, ListenInfoDetailFragment.class),
    sight("sight", SightInfoFragment.class, SightInfoDetailActivity.class, SightInfoDetailFragment.class),
    ;
    InformationModule(String name, Class<? extends InformationFragment> infoPageFragment,
                      Class<? extends InformationDetailActivity> detailActivity,
                      Class<? extends InformationDetailFragment> detailFragment) {
        this.name = name;
        this.infoPageFragment = infoPageFragment;
        this.detailActivity = detailActivity;
        this.detailFragment = detailFragment;
    }

    /**
     * A field, separate from Enum.name(); for all three constants it holds the same lowercase text
     * as the constant's name.
     */
    public String name;
    private Class<? extends InformationFragment> infoPageFragment;
    public Class<? extends InformationDetailActivity> detailActivity;
    private Class<? extends InformationDetailFragment> detailFragment;

    /**
     * Builds a new detail fragment through its no-argument constructor on each call. If that
     * constructor is missing or inaccessible, the stack trace is printed and null is returned, so
     * callers must check for null.
     */
    public InformationDetailFragment getInfoDetailFragmentInstance() {
        try {
            return detailFragment.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern for the list page fragment: a fresh instance per call, or null when reflection
     * fails.
     */
    public InformationFragment getInfoPageFragmentInstance() {
        try {
            return infoPageFragment.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lets an implementer report the InformationModule it belongs to.
     */
    public interface Module {
        InformationModule getModule();
    }
}
