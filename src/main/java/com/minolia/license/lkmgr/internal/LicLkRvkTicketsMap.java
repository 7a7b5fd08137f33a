/*
 * Maps a native list of revocation tickets, a pointer to the first of num ticket structures, and
 * expands it into a Java list.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkRvkTicket;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LicLkRvkTicketsMap extends Structure {
 
	
	public static class ByReference extends LicLkRvkTicketsMap implements Structure.ByReference {
	}
	public static class ByValue extends LicLkRvkTicketsMap implements Structure.ByValue {
	}
	public LicLkRvkTicketMap.ByReference rvkTicket;		
	public int num;				
	/**
	 * Preset to a fixed constant that goes to the native side with the structure.
	 */
	public int uiInitFlag = 0x4BA00000;	



	
	
	public  List<LicLkRvkTicket> outside( ) {
		List<LicLkRvkTicket> listrvkTickets=new ArrayList<LicLkRvkTicket>(10);
		// A zero count or a null pointer gives an empty list rather than null.
		if(num!=0 && rvkTicket!=null){
			// toArray(num) views num adjacent ticket structures starting at the pointer.
			LicLkRvkTicketMap.ByReference[] lt=(LicLkRvkTicketMap.ByReference[])rvkTicket.toArray(num);
			for(int i=0;i<num;i++){
				listrvkTickets.add(lt[i].outside());
			}
		}
		
		return listrvkTickets;
	}
	
	 
	
	protected List getFieldOrder() {
		return Arrays.asList(new String[] {
			"rvkTicket","num","uiInitFlag"
		});
	}

	 
}
