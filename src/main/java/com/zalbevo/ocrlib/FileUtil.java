/*
 * Turns a Uri into a local File by streaming its bytes into a file named from a name found for
 * that Uri. The from method drives the whole flow. It opens an input stream from an object taken
 * from the context, derives a name, and splits the name into two parts. It builds a temporary file
 * from those parts and a second file from that file and the name, then copies the bytes in and
 * closes both streams. The helpers are static and keep no state, and the private constructor stops
 * instances from being made.
 */
package com.zalbevo.ocrlib;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class FileUtil {
    /**
     * Each read in copy asks for at most 4096 bytes, so a 10000-byte stream takes at least three
     * reads.
     */
    private static final int DEFAULT_BUFFER_SIZE = 4096;
    /**
     * Only this read result ends the copy loop. Any other value, including 0, is written out and
     * added to the count.
     */
    private static final int EOF = -1;

    private FileUtil() {
    }

    /**
     * The file object is returned whether or not any bytes reach it.
     */
    public static File from(Context context, Uri uri) throws IOException {
        Object inputStream = Application$DocumentDetection$DocTypeAndCount.oqecs(Application$DocumentDetection$DocTypeAndCount.oqecs(context,
                -573285996, null), 1316641169, new Object[]{uri});
        Object originalFileName = Application$DocumentDetection$DocTypeAndCount.rwyDpADyu(-2085529138, new Object[]{context, uri});
        Object[] split = (Object[]) Application$DocumentDetection$DocTypeAndCount.rwyDpADyu(-988849773, new Object[]{originalFileName});
        // The split result must have at least two elements, because elements 0 and 1 build the
        // temporary file.
        Object prefix = split[0];
        Object suffix = split[1];
        Object tempFile = Application$DocumentDetection$DocTypeAndCount.rwyDpADyu(-1350215272, new Object[]{prefix, suffix});
        Object file = Application$DocumentDetection$DocTypeAndCount.rwyDpADyu(-1266525803, new Object[]{tempFile, originalFileName});
        Application$DocumentDetection$DocTypeAndCount.oqecs(file, -704816750, null);
        Object out;
        try {
            // The bridged call declares no checked exception; this keeps the catch below legal.
            if (false) {
                throw (FileNotFoundException) null;
            }
            out = Application$DocumentDetection$DocTypeAndCount.y(-1362994793, new Object[]{file});
        } catch (FileNotFoundException e) {
            Application$DocumentDetection$DocTypeAndCount.oqecs(e, 1105877404, null);
            out = null;
        }
        if (inputStream != null) {
            ((Long) Application$DocumentDetection$DocTypeAndCount.rwyDpADyu(-775267943, new Object[]{inputStream, out})).longValue();
            Application$DocumentDetection$DocTypeAndCount.oqecs(inputStream, 1579899286, null);
        }
        if (out != null) {
            Application$DocumentDetection$DocTypeAndCount.oqecs(out, 803887515, null);
        }
        return (File) file;
    }

    /**
     * Tries a cursor lookup only when a value taken from the uri matches one fixed string.
     * Otherwise, or if the lookup gives null, it falls back to the uri's own text, cut after its
     * last separator.
     */
    private static String getFileName(Context context, Uri uri) {
        Object result;
        if ((Boolean) Application$DocumentDetection$DocTypeAndCount.oqecs(Application$DocumentDetection$DocTypeAndCount.oqecs(uri,
                109402522, null), -473146630,
                new Object[]{VerhoeffAlgorithm$Application.oabnz("")})) {
            Object resolver = Application$DocumentDetection$DocTypeAndCount.oqecs(context, -573285996, null);
            // The uri goes to the query together with four null arguments.
            Object cursor = Application$DocumentDetection$DocTypeAndCount.oqecs(resolver, 1732729247,
                    new Object[]{uri, null, null, null, null});
            try {
                // The column is read only when the cursor exists and the boolean call on it
                // returns true. Any Exception thrown here also yields null, which sends control to
                // the fallback.
                result = cursor != null && (Boolean) Application$DocumentDetection$DocTypeAndCount.oqecs(cursor, 483809700, null)
                        ? Application$DocumentDetection$DocTypeAndCount.oqecs(cursor, -317695586,
                                new Object[]{((Integer) Application$DocumentDetection$DocTypeAndCount.oqecs(cursor, -1956947551,
                                        new Object[]{VerhoeffAlgorithm$Application.oabnz("")})).intValue()})
                        : null;
            } catch (Exception e) {
                Application$DocumentDetection$DocTypeAndCount.oqecs(e, 1623415568, null);
                result = null;
            } finally {
                // The close is in finally, so it runs after both a successful read and a caught
                // Exception.
                if (cursor != null) {
                    Application$DocumentDetection$DocTypeAndCount.oqecs(cursor, 1906727331, null);
                }
            }
        } else {
            result = null;
        }
        if (result == null) {
            result = Application$DocumentDetection$DocTypeAndCount.oqecs(uri, -1320068696, null);
            int lastPathSeparator = (Integer) Application$DocumentDetection$DocTypeAndCount.oqecs(result, 829053344,
                    new Object[]{Application$DocumentDetection$DocTypeAndCount.cbbyujwo(-1184867931)});
            // Example: a separator at index 3 makes the result start at index 4. When no separator
            // is found the index is -1, and the full text is kept.
            if (lastPathSeparator != -1) {
                result = Application$DocumentDetection$DocTypeAndCount.oqecs(result, -1740482147, new Object[]{lastPathSeparator + 1});
            }
        }
        return (String) result;
    }

    /**
     * Builds newFile in the same parent as file under newName, and returns it whatever the checks
     * below report.
     */
    private static File rename(File file, String newName) {
        Object parent = Application$DocumentDetection$DocTypeAndCount.oqecs(file, -1346020958, null);
        Object newFile = Application$DocumentDetection$DocTypeAndCount.y(556947879, new Object[]{parent, newName});
        // All of the block below is skipped when the call on newFile with file returns true.
        if (!(Boolean) Application$DocumentDetection$DocTypeAndCount.oqecs(newFile, -1765189204, new Object[]{file})) {
            // The first message is sent only when both calls on newFile return true. Its text has
            // newName between two fixed strings.
            if ((Boolean) Application$DocumentDetection$DocTypeAndCount.oqecs(newFile, -315729495, null)
                    && (Boolean) Application$DocumentDetection$DocTypeAndCount.oqecs(newFile, -1353623130, null)) {
                String tag = VerhoeffAlgorithm$Application.oabnz("");
                Object message = Application$DocumentDetection$DocTypeAndCount.oqecs(Application$DocumentDetection$DocTypeAndCount.oqecs(Application$DocumentDetection$DocTypeAndCount.oqecs(Application$DocumentDetection$DocTypeAndCount.oqecs(Application$DocumentDetection$DocTypeAndCount.y(-657499373,
                        null), -442803432,
                        new Object[]{VerhoeffAlgorithm$Application.oabnz("")}),
                        -442803432, new Object[]{newName}), -442803432,
                        new Object[]{VerhoeffAlgorithm$Application.oabnz("")}),
                        -709600489, null);
                ((Integer) Application$DocumentDetection$DocTypeAndCount.rwyDpADyu(-597403221, new Object[]{tag, message})).intValue();
            }
            // The second message is sent when the call on file with newFile returns true. Its text
            // has one fixed string before newName and none after it.
            if ((Boolean) Application$DocumentDetection$DocTypeAndCount.oqecs(file, -463119952, new Object[]{newFile})) {
                String tag = VerhoeffAlgorithm$Application.oabnz("");
                Object message = Application$DocumentDetection$DocTypeAndCount.oqecs(Application$DocumentDetection$DocTypeAndCount.oqecs(Application$DocumentDetection$DocTypeAndCount.oqecs(Application$DocumentDetection$DocTypeAndCount.y(-657499373,
                        null), -442803432,
                        new Object[]{VerhoeffAlgorithm$Application.oabnz("")}),
                        -442803432, new Object[]{newName}), -709600489, null);
                ((Integer) Application$DocumentDetection$DocTypeAndCount.rwyDpADyu(-597403221, new Object[]{tag, message})).intValue();
            }
        }
        return (File) newFile;
    }

    /**
     * When no match is found, name is the whole input and extension is the empty string.
     */
    private static String[] splitFileName(String fileName) {
        Object name = fileName;
        Object extension = "";
        int i = (Integer) Application$DocumentDetection$DocTypeAndCount.oqecs(fileName, 829053344,
                new Object[]{VerhoeffAlgorithm$Application.oabnz("")});
        if (i != -1) {
            // getFileName passes lastPathSeparator + 1, but here i itself goes to the one-argument
            // call, so the matched character begins the second part. For example, i = 4 in a
            // 9-character name gives parts covering indices 0-3 and 4-8.
            name = Application$DocumentDetection$DocTypeAndCount.oqecs(fileName, 801463011, new Object[]{0, i});
            extension = Application$DocumentDetection$DocTypeAndCount.oqecs(fileName, -1740482147, new Object[]{i});
        }
        return new String[]{(String) name, (String) extension};
    }

    /**
     * Writes exactly the n bytes each read reports, starting at offset 0, so a short last read is
     * not padded. For example, a 10000-byte stream read in full chunks gives 4096 + 4096 + 1808,
     * and the method returns 10000.
     */
    private static long copy(InputStream input, OutputStream output) throws IOException {
        int n;
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        long count = 0;
        while (EOF != (n = (Integer) Application$DocumentDetection$DocTypeAndCount.oqecs(input, 1339185581, new Object[]{buffer}))) {
            Application$DocumentDetection$DocTypeAndCount.oqecs(output, 822106538, new Object[]{buffer, 0, n});
            count += n;
        }
        return count;
    }
}
