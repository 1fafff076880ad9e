/*
 * Collects advertising unit ids in one place: a private TEST_ and PROD_ pair per ad format, with
 * each of the four public values reading its PROD_ constant.
 */
package com.elsano.themeswap.utils

object MyAdUnitId {
    private const val TEST_NATIVE_ID = "ca-app-pub-3940256099942544/2247696110"
    private const val PROD_NATIVE_ID = "ca-app-pub-3940256099942544/2247696110"

    private const val TEST_BANNER_ID = "ca-app-pub-3940256099942544/6300978111"
    private const val PROD_BANNER_ID = "YOUR_BANNER_AD_UNIT_ID"

    private const val TEST_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712"
    private const val PROD_INTERSTITIAL_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID"

    private const val TEST_REWARDED_ID = "ca-app-pub-3940256099942544/5224354917"
    private const val PROD_REWARDED_ID = "ca-app-pub-3940256099942544/5224354917"

    /**
     * Moving a format between test and production ids means changing only which private constant
     * its public value reads.
     */
    val BANNER_AD_UNIT_ID = PROD_BANNER_ID
    val INTERSTITIAL_AD_UNIT_ID = PROD_INTERSTITIAL_ID
    val REWARDED_AD_UNIT_ID = PROD_REWARDED_ID
    val NATIVE_AD_UNIT_ID = PROD_NATIVE_ID
}
