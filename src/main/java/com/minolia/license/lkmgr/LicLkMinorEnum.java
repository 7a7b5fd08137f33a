/*
 * Thirteen item conditions, each decoded from one bit of an integer mask.
 */
package com.minolia.license.lkmgr;

import java.util.ArrayList;
import java.util.List;

public enum LicLkMinorEnum {
	LK_ITEM_DEADLINE_OVER,
	LK_ITEM_TRIAL_OVER,
	LK_ITEM_DEADLINE_LESSER,
	LK_ITEM_VALUE_LESSER,
	LK_ITEM_NOT_PRESENT,
	LK_ITEM_CONFIG_MORE,
	LK_ITEM_USED_MORE,
	LK_ITEM_LESSER_THAN_DEFAULT,
	LK_ITEM_LESSER_THAN_MINIMUM,
	LK_ITEM_MORE_THAN_MAXIMUM,
	STICK_ITEM_NOT_FOUND,
	LK_ITEM_PARTIAL_DEADLINE_OVER,
	LK_ITEM_PARTIAL_TRIAL_OVER;

	/**
	 * Tests bits 0 to 12 of num in turn, lowest bit first, and adds the constant whose ordinal
	 * matches each set bit, so the list comes out in declaration order; bits 13 and above are
	 * ignored. Example: 0x21 has bits 0 and 5 set and yields [LK_ITEM_DEADLINE_OVER,
	 * LK_ITEM_CONFIG_MORE].
	 */
	public static List<LicLkMinorEnum> intToEnumList(int num) {
		List<LicLkMinorEnum> li = new ArrayList<LicLkMinorEnum>();

		if ((num & 0x01) == 0x01) {
			li.add(LK_ITEM_DEADLINE_OVER);
		}
		if (((num >> 1) & 0x01) == 0x01) {
			li.add(LK_ITEM_TRIAL_OVER);
		}
		if (((num >> 2) & 0x01) == 0x01) {
			li.add(LK_ITEM_DEADLINE_LESSER);
		}
		if (((num >> 3) & 0x01) == 0x01) {
			li.add(LK_ITEM_VALUE_LESSER);
		}
		if (((num >> 4) & 0x01) == 0x01) {
			li.add(LK_ITEM_NOT_PRESENT);
		}
		if (((num >> 5) & 0x01) == 0x01) {
			li.add(LK_ITEM_CONFIG_MORE);
		}
		if (((num >> 6) & 0x01) == 0x01) {
			li.add(LK_ITEM_USED_MORE);
		}
		if (((num >> 7) & 0x01) == 0x01) {
			li.add(LK_ITEM_LESSER_THAN_DEFAULT);
		}
		if (((num >> 8) & 0x01) == 0x01) {
			li.add(LK_ITEM_LESSER_THAN_MINIMUM);
		}
		if (((num >> 9) & 0x01) == 0x01) {
			li.add(LK_ITEM_MORE_THAN_MAXIMUM);
		}
		if (((num >> 10) & 0x01) == 0x01) {
			li.add(STICK_ITEM_NOT_FOUND);
		}
		if (((num >> 11) & 0x01) == 0x01) {
			li.add(LK_ITEM_PARTIAL_DEADLINE_OVER);
		}
		if (((num >> 12) & 0x01) == 0x01) {
			li.add(LK_ITEM_PARTIAL_TRIAL_OVER);
		}

		// A mask with none of bits 0 to 12 set, such as 0, returns null rather than an empty list,
		// so callers must null-check.
		if (li.isEmpty()) {
			return null;
		}
		else {
			return li;
		}
	}
}
