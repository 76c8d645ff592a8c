// Stand-in for the MiMo ad SDK's own reward video class (a service that can't be had here); the
// project only names it as a field's type.
package com.miui.zeus.mimo.sdk;

public class RewardVideoAd {
}
