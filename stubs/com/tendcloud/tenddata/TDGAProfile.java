// Stand-in for the TalkingData game analytics SDK, a service that can't be had here: the player's
// profile, logged as it is set.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAProfile {
    public enum ProfileType {
        ANONYMOUS
    }

    private final String mProfileId;

    private TDGAProfile(String profileId) {
        mProfileId = profileId;
    }

    public static TDGAProfile setProfile(String profileId) {
        Log.i(TalkingDataGA.TAG, "profile " + profileId);
        return new TDGAProfile(profileId);
    }

    public void setProfileType(ProfileType type) {
        Log.i(TalkingDataGA.TAG, "profile " + mProfileId + " type " + type);
    }
}
