/*
 * Serializable activity record with enrolment times, contact details and a list of banner images,
 * extended by S1sForm.
 */
package com.pelnodor.android.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * part of {@link S1sForm}
 */
public class S1sActivities implements Serializable{
    private static final long serialVersionUID = -7360844369943692024L;

    public String id;

    public String title;

    public String address;

    public String startTime;// activity enroll start time

    public String endTime; // activity enroll end time

    public String currentTime;

    public String description;

    public String tel;

    public String isNeedSignUp;

    public String signUpInfo;

    /**
     * 自定义字段
     */
    public String customizedField;

    public ArrayList<S1sBanner> activityImages;

    /**
     * Compares the isNeedSignUp string ignoring case; only "1" means sign-up is required, and null
     * yields false.
     */
    public boolean isNeedSignUp() {
        return "1".equalsIgnoreCase(isNeedSignUp);
    }
}
