/*
 * Pairs a product ID with a license file input stream so the two travel together; the class only
 * stores and returns them.
 */
package com.minolia.license.lkmgr;

import java.io.FileInputStream;

/**
 * 产品ID和License文件输入流
 * 
 */
public final class LicLkPrdAndLic {

    // 产品ID
    private int prdId;

    // Lic文件输入流
    private FileInputStream fileInputSteam;

    /**
     * 产品的ID号
     * 
     * @return
     */
    public int getPrdId() {
        return prdId;
    }

    public void setPrdId(int prdId) {
        this.prdId = prdId;
    }

    /**
     * LIC文件的输入流
     * 
     * @return
     */
    public FileInputStream getFileInputSteam() {
        return fileInputSteam;
    }

    /**
     * Keeps the stream reference as given; nothing in this class reads, opens or closes it.
     */
    public void setFileInputSteam(FileInputStream fileInputSteam) {
        this.fileInputSteam = fileInputSteam;
    }

}
