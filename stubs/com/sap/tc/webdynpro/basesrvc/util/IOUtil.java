/*
 * Stand-in for SAP's Web Dynpro base services (com.sap.tc.webdynpro), which cannot
 * be had: copies a stream.
 */
package com.sap.tc.webdynpro.basesrvc.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtil {

    public static void write(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1)
            out.write(buffer, 0, read);
    }
}
