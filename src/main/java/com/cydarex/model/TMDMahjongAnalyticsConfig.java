package com.cydarex.model;

import java.util.List;

/**
 * One milestone config of the "Analytics" section of the app's config: which counts of EventName
 * are reported, at which steps, on Firebase and on Singular.
 */
public class TMDMahjongAnalyticsConfig extends TMDMahjongModelBase {
    /** Only 1 is in use. */
    public int Status;
    /** 100 and 101 always count; 102 counts within TimeValue hours of the first launch. */
    public int TimeType;
    public int TimeValue;
    public String EventName;
    /** The stored keys of the count and of the next step's index, for each channel. */
    public String EventKey;
    public String EventSingularKey;
    public String EventKeyIdx;
    public String EventSingularKeyIdx;
    /** 50401 counts only when Evaluator gives 1. */
    public int ConditionType;
    public String Evaluator;
    public List<Double> FirebaseList;
    public List<Double> SingularList;

    public List<Double> GetFirebaseList() {
        return FirebaseList;
    }

    public List<Double> GetSingularList() {
        return SingularList;
    }
}
