/*
 * Lists the places a banner can be attached; the top-left is the only one defined.
 */
package com.zennoza.unions;

/**
 * Where a banner is attached on the activity.
 */
public enum JoyBannerAdPosition {
	POS_LEFT_TOP
}
