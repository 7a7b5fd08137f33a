package com.minolia.license.common.internal;

import com.minolia.license.common.LicenseException;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Arrays;

/**
 * Helpers shared by the internal classes: return code checks and conversions between Java values
 * and native byte fields.
 */
public final class Utility {
    /** Code of a null or invalid parameter found on the Java side. */
    private static final long PARAM_ERROR = 2030043137L;

    private Utility() {
    }

    /**
     * Throws a LicenseException carrying the native code and its text when ret is not 0.
     */
    public static void judgeRet(int ret) throws LicenseException {
        if (ret != 0) {
            throw new LicenseException(LicLoadLibrary.CLibrary.INSTANCE.ALM_ErrStr(ret), ret);
        }
    }

    public static LicenseException licenseNullException() {
        return new LicenseException("Input parameter is null.", PARAM_ERROR);
    }

    /**
     * The text of a native byte field, up to its first zero byte.
     */
    public static String byteToString(byte[] buf) {
        int len = 0;
        while (len < buf.length && buf[len] != 0) {
            len++;
        }
        return new String(buf, 0, len);
    }

    /**
     * As byteToString, but null when the field is null or holds no text.
     */
    public static String nullByteToString(byte[] buf) {
        if (buf == null || buf.length == 0 || buf[0] == 0) {
            return null;
        }
        return byteToString(buf);
    }

    public static boolean getBoolean(byte flag) {
        return flag != 0;
    }

    /**
     * The bytes of str followed by one zero byte, so native code that takes no length finds its
     * end; null for a null str.
     */
    public static byte[] getBytes(String str) {
        if (str == null) {
            return null;
        }
        byte[] bytes = str.getBytes();
        return Arrays.copyOf(bytes, bytes.length + 1);
    }

    /**
     * Reads the available bytes of the stream into buf and moves the stream back to where it was.
     * @return the number of bytes read, or -1 on an I/O error or at the end of the file
     */
    public static int readFile(FileInputStream fileInputStream, byte[] buf) {
        FileChannel channel = fileInputStream.getChannel();
        try {
            long position = channel.position();
            int readLen = fileInputStream.read(buf, 0, fileInputStream.available());
            channel.position(position);
            return readLen;
        } catch (IOException e) {
            return -1;
        }
    }
}
