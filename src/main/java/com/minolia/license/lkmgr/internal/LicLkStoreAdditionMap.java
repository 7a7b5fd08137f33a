/*
 * Maps a native record through JNA and converts it into a LicLkStoreAddition. Most fields are
 * fixed-size byte buffers embedded in the structure, and each is turned into a String by
 * Utility.byteToString. lkNodeSequense is copied and lkLockModel is mapped to LicLkLockModelEnum.
 * The comment is the only text held behind a pointer, and it is read separately as UTF-8.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkLockModelEnum;
import com.minolia.license.lkmgr.LicLkStoreAddition;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicLkStoreAdditionMap extends Structure {

    protected List getFieldOrder() {
        // Native offsets come from this list, not from the order the fields are declared below, so
        // the names must stay in step with the native layout; the nested ByReference and ByValue
        // classes are not fields and do not affect it.
        return Arrays.asList(new String[] { "fileCopyRight", 
        		"fileFormatVersion", 
        		"licFileType", 
        		"fileFormatCreator",
                "fileFormatIssuer", 
                "fileFormatCreateTime", 
                "swUpgradeDueDate", 
                "fileDataVersion", 
                "fileCountry",
                "fileOffice", 
                "fileCustom", 
                "fileDomain", 
                "lkNodeSequense",
                "lkLockModel", 
                "fileNodeName", 
                "fileNodeDes", 
                "fileComment",
                "lkComAlg", 
                "lkPrdAlg" });
    }
    
    public static class ByReference extends LicLkStoreAdditionMap implements Structure.ByReference {}
	
    public static class ByValue extends LicLkStoreAdditionMap implements Structure.ByValue {}

    /**
     * Array lengths are part of the layout: each byte[] is embedded inline at its full length, so
     * changing 129 to 128 here would move every field after it by one byte.
     */
    public byte[] fileCopyRight = new byte[129];
    
    public byte[] fileFormatVersion = new byte[32];

    public byte[] licFileType = new byte[32];

    public byte[] fileFormatCreator = new byte[129];

    public byte[] fileFormatIssuer = new byte[129];

    public byte[] fileFormatCreateTime = new byte[20];

    public byte[] swUpgradeDueDate = new byte[20];
    
    public byte[] fileDataVersion = new byte[33];
    
    public byte[] fileCountry = new byte[129];

    public byte[] fileOffice = new byte[129];

    public byte[] fileCustom = new byte[513];

    public byte[] fileDomain = new byte[65];

    public int lkNodeSequense;

    public int lkLockModel;// enum LicLkLockModel

    public byte[] fileNodeName = new byte[65];

    public byte[] fileNodeDes = new byte[129];

    /**
     * Unlike the inline buffers, this holds the address of text stored elsewhere, so its length is
     * not bounded by this structure, and it may be null.
     */
    public Pointer fileComment;

    public int lkComAlg;

    public int lkPrdAlg;

    /**
     * Reads the Java fields as JNA last filled them from native memory; each buffer is decoded on
     * its own, so the order of the setter calls does not change the result.
     */
    public LicLkStoreAddition outside() {
    	LicLkStoreAddition addition = new LicLkStoreAddition();
    	addition.setFileCopyRight(Utility.byteToString(this.fileCopyRight));
    	addition.setFileFormatVersion(Utility.byteToString(this.fileFormatVersion));
    	addition.setLicFileType(Utility.byteToString(this.licFileType));
    	addition.setFileFormatCreator(Utility.byteToString(this.fileFormatCreator));
    	addition.setFileFormatIssuer(Utility.byteToString(this.fileFormatIssuer));
    	addition.setFileFormatCreateTime(Utility.byteToString(this.fileFormatCreateTime));
    	addition.setSwUpgradeDueDate(Utility.byteToString(this.swUpgradeDueDate));
    	addition.setFileDataVersion(Utility.byteToString(this.fileDataVersion));
    	addition.setFileCountry(Utility.byteToString(this.fileCountry));
    	addition.setFileOffice(Utility.byteToString(this.fileOffice));
        addition.setFileCustom(Utility.byteToString(this.fileCustom));
        addition.setFileDomain(Utility.byteToString(this.fileDomain));
        addition.setLkNodeSequense(this.lkNodeSequense);
        addition.setLkLockModel(LicLkLockModelEnum.intToEnum(this.lkLockModel));
        addition.setFileNodeName(Utility.byteToString(this.fileNodeName));
        addition.setFileNodeDes(Utility.byteToString(this.fileNodeDes));
        // A null pointer gives a null comment rather than an empty string; otherwise getString
        // reads from the address up to the first zero byte and decodes the bytes as UTF-8.
        String utfComment = null;
        if (this.fileComment != null) {
        	utfComment = this.fileComment.getString(0, "UTF-8");
        }
        addition.setFileComment(utfComment);
        return addition;
    }
}
