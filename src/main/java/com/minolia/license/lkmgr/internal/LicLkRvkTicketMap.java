/*
 * Maps one native revocation ticket, a ticket string and a time string held in fixed-size byte
 * arrays, and converts it to a LicLkRvkTicket.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkRvkTicket;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicLkRvkTicketMap extends Structure {
	public static class ByReference extends LicLkRvkTicketMap implements Structure.ByReference {
	}
	public static class ByValue extends LicLkRvkTicketMap implements Structure.ByValue {
	}

	/**
	 * The array sizes must match the native layout, since JNA maps each byte array inline at its
	 * declared length.
	 */
	public byte[] licRvkTicket = new byte[129]; 
	public byte[] licRvkTime = new byte[20];
	 
	
	public  LicLkRvkTicket outside( ) {
		LicLkRvkTicket rvk=new LicLkRvkTicket();
		rvk.setRvkTicket(Utility.nullByteToString(licRvkTicket));
		rvk.setRvkTime(Utility.nullByteToString(licRvkTime));
		return rvk;
	}
	
	/**
	 * JNA lays out the fields in this order, so it must follow the native struct.
	 */
	protected List getFieldOrder() {
		return Arrays.asList(new String[] {
			"licRvkTicket", "licRvkTime"
		});
	}
	 
}
