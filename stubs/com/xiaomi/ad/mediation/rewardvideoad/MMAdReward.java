// Stand-in for the MiMo ad SDK (a service that can't be had here): the reward a watched video earns.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
    public final int count;
    public final String name;

    MMAdReward(int count, String name) {
        this.count = count;
        this.name = name;
    }
}
