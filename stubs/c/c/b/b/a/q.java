package c.c.b.b.a;

import java.util.List;

/** Stand-in for Mobile Ads' RequestConfiguration (not served here). */
public class q {
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;
    public final String maxAdContentRating;
    public final List<String> testDeviceIds;

    public q(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, List<String> testDeviceIds) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
    }
}
