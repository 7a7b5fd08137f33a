/*
 * Maps one bill-of-material entry between the Java LicLkSlicBbom and its native structure: toMap
 * fills the fields before a native call, and outside() builds a Java object from them afterward.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkBbomTypeEnum;
import com.minolia.license.lkmgr.LicLkSlicBbom;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicLkSlicBbomMap extends Structure {

	public static class ByReference extends LicLkSlicBbomMap implements Structure.ByReference {
	}

	public static class ByValue extends LicLkSlicBbomMap implements Structure.ByValue {
	}

	public byte[] bbomName = new byte[64];

	public long value;

	public int type;

	public byte normalEm;

	/**
	 * Fills this structure from the given bill of material:
	 * the material bill name, the value, the BBOM type and the normal flag.
	 *
	 * @param slicBbom
	 * @throws LicenseException
	 */
	public void toMap( LicLkSlicBbom slicBbom) throws LicenseException{
		// A null type is rejected because toMap reads its integer value.
		if(slicBbom==null || slicBbom.getType()==null){
			throw Utility.licenseNullException();
		}

		if(slicBbom.getBbomName()!=null) {
			// The whole name array is zeroed first so no bytes from an earlier, longer name
			// remain.
			for(int idx = 0; idx<bbomName.length; idx++){
				bbomName[idx] = 0;
			}

			byte [] array = slicBbom.getBbomName().getBytes();
			// At most 63 bytes are copied, so the last byte stays zero; a 70-byte name keeps its
			// first 63 bytes.
			int length = Math.min(array.length, bbomName.length-1);

			System.arraycopy(array, 0, bbomName, 0, length);
		}else{
			// For a null name only the first byte is cleared, which is enough to make the string
			// empty.
			bbomName[0] = 0x00;
		}
		value=slicBbom.getValue();
		type=slicBbom.getType().getValue();
		if(slicBbom.isNormalEm()) normalEm= 1;
		else normalEm= 0;
	}
	public LicLkSlicBbom outside() {
		LicLkSlicBbom slicBbom=new LicLkSlicBbom();
		slicBbom.setBbomName(Utility.byteToString(bbomName));
		slicBbom.setValue(value);
		slicBbom.setType(LicLkBbomTypeEnum.intToEnum(type));
		// Only an exact 1 maps to true; any other byte value gives false.
		if(normalEm== 1) slicBbom.setNormalEm(true);
		else slicBbom.setNormalEm(false);
		return slicBbom;
	}

	/**
	 * The native layout puts bbomName last, after value, type and normalEm, whatever the
	 * declaration order here.
	 */
	protected List getFieldOrder() {
		return Arrays.asList(new String[] {
			"value","type","normalEm", "bbomName"
		});
	}

}
