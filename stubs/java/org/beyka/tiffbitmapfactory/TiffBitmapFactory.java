/*
 * Stand-in for org.beyka TiffBitmapFactory (io.github.beyka:Android-TiffBitmapFactory, a native
 * library, not served). A small pure-Java baseline TIFF reader: strips, no compression or
 * PackBits, 1- or 8-bit grey (white-is-zero or black-is-zero), 8-bit RGB/RGBA, chunky layout.
 * Other files (e.g. CCITT or LZW compressed) give null, as the library does for undecodable input.
 */
package org.beyka.tiffbitmapfactory;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Decodes TIFF files into Bitmaps. */
public class TiffBitmapFactory {
    /**
     * Unlike the native library, decoding here is done in Java on the whole file read into memory:
     * the reader follows the chain of image directories, copies or PackBits-expands the strips of
     * the chosen one, and takes every inSampleSize-th pixel into an ARGB_8888 bitmap; any read or
     * parse exception is logged under TAG and becomes null instead of a bitmap.
     */
    private static final String TAG = "TiffBitmapFactory";

    public static Bitmap decodeFile(File file) {
        return decodeFile(file, new Options());
    }

    /**
     * Decodes directory (page) options.inDirectoryNumber of the file (counted from 0; a number past
     * the last directory decodes the last one), taking every inSampleSize-th pixel. With
     * inJustDecodeBounds only the out* fields are filled and null is returned.
     */
    public static Bitmap decodeFile(File file, Options options) {
        if (options == null) {
            options = new Options();
        }
        try {
            byte[] data = Files.readAllBytes(file.toPath());
            return new Reader(data).decode(options);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Cannot decode " + file + ": " + e);
            return null;
        }
    }

    /** Decoding options and results, as in the library. */
    public static class Options {
        public boolean inJustDecodeBounds;
        public int inSampleSize = 1;
        public int inDirectoryNumber;
        public int outWidth = -1;
        public int outHeight = -1;
        public int outCurDirectoryNumber;
        public int outDirectoryCount;

        public Options() {
        }
    }

    private static final class Reader {
        private final byte[] data;
        private boolean little;

        Reader(byte[] data) {
            this.data = data;
        }

        private int u16(int pos) {
            int a = data[pos] & 0xff, b = data[pos + 1] & 0xff;
            return little ? a | (b << 8) : (a << 8) | b;
        }

        private long u32(int pos) {
            long a = u16(pos), b = u16(pos + 2);
            return little ? a | (b << 16) : (a << 16) | b;
        }

        /** Values of one IFD entry (types BYTE, SHORT, LONG). */
        private long[] values(int entry) {
            int type = u16(entry + 2);
            int count = (int) u32(entry + 4);
            int size = type == 3 ? 2 : type == 4 ? 4 : 1;
            int pos = count * size <= 4 ? entry + 8 : (int) u32(entry + 8);
            long[] result = new long[count];
            for (int i = 0; i < count; i++) {
                int p = pos + i * size;
                result[i] = type == 3 ? u16(p) : type == 4 ? u32(p) : (data[p] & 0xff);
            }
            return result;
        }

        Bitmap decode(Options options) {
            if (data.length < 8 || !((data[0] == 'I' && data[1] == 'I') || (data[0] == 'M' && data[1] == 'M'))) {
                throw new IllegalArgumentException("not a TIFF file");
            }
            little = data[0] == 'I';
            if (u16(2) != 42) {
                throw new IllegalArgumentException("not a TIFF file");
            }
            // collect directory offsets
            java.util.List<Integer> ifds = new java.util.ArrayList<Integer>();
            long offset = u32(4);
            while (offset != 0 && offset < data.length && ifds.size() < 10000) {
                ifds.add((int) offset);
                offset = u32((int) offset + 2 + u16((int) offset) * 12);
            }
            if (ifds.isEmpty()) {
                throw new IllegalArgumentException("no image directory");
            }
            int dir = Math.max(0, Math.min(options.inDirectoryNumber, ifds.size() - 1));
            options.outDirectoryCount = ifds.size();
            options.outCurDirectoryNumber = dir;

            int ifd = ifds.get(dir);
            int n = u16(ifd);
            int width = 0, height = 0, compression = 1, photometric = 1, samples = 1, planar = 1;
            int bits = 1;
            long rowsPerStrip = Long.MAX_VALUE;
            long[] stripOffsets = null, stripCounts = null;
            for (int i = 0; i < n; i++) {
                int entry = ifd + 2 + i * 12;
                int tag = u16(entry);
                long[] v = values(entry);
                switch (tag) {
                    case 256: width = (int) v[0]; break;
                    case 257: height = (int) v[0]; break;
                    case 258: bits = (int) v[0]; break;
                    case 259: compression = (int) v[0]; break;
                    case 262: photometric = (int) v[0]; break;
                    case 273: stripOffsets = v; break;
                    case 277: samples = (int) v[0]; break;
                    case 278: rowsPerStrip = v[0]; break;
                    case 279: stripCounts = v; break;
                    case 284: planar = (int) v[0]; break;
                    default: break;
                }
            }
            options.outWidth = width;
            options.outHeight = height;
            if (options.inJustDecodeBounds) {
                return null;
            }
            if (width <= 0 || height <= 0 || stripOffsets == null) {
                throw new IllegalArgumentException("missing image size or strips");
            }
            if ((compression != 1 && compression != 32773) || planar != 1
                    || !(bits == 8 || (bits == 1 && samples == 1)) || samples > 4) {
                throw new IllegalArgumentException("unsupported TIFF (compression " + compression + ", "
                        + bits + " bits, " + samples + " samples)");
            }
            int rowBytes = (width * samples * bits + 7) / 8;
            byte[] pixels = new byte[rowBytes * height];
            int out = 0;
            for (int s = 0; s < stripOffsets.length && out < pixels.length; s++) {
                int start = (int) stripOffsets[s];
                int count = stripCounts != null ? (int) stripCounts[s]
                        : (int) Math.min((long) rowBytes * Math.min(rowsPerStrip, height), data.length - start);
                if (compression == 1) {
                    int len = Math.min(count, pixels.length - out);
                    System.arraycopy(data, start, pixels, out, len);
                    out += len;
                } else {
                    out = unpackBits(start, count, pixels, out);
                }
            }
            int sample = Math.max(1, options.inSampleSize);
            int w = Math.max(1, width / sample), h = Math.max(1, height / sample);
            int[] colors = new int[w * h];
            for (int y = 0; y < h; y++) {
                int row = y * sample * rowBytes;
                for (int x = 0; x < w; x++) {
                    int sx = x * sample;
                    int argb;
                    if (bits == 1) {
                        int bit = (pixels[row + sx / 8] >> (7 - sx % 8)) & 1;
                        int grey = (photometric == 0 ? 1 - bit : bit) * 255;
                        argb = 0xff000000 | grey << 16 | grey << 8 | grey;
                    } else if (samples < 3) {
                        int grey = pixels[row + sx * samples] & 0xff;
                        if (photometric == 0) {
                            grey = 255 - grey;
                        }
                        argb = 0xff000000 | grey << 16 | grey << 8 | grey;
                    } else {
                        int p = row + sx * samples;
                        int alpha = samples == 4 ? pixels[p + 3] & 0xff : 0xff;
                        argb = alpha << 24 | (pixels[p] & 0xff) << 16 | (pixels[p + 1] & 0xff) << 8 | (pixels[p + 2] & 0xff);
                    }
                    colors[y * w + x] = argb;
                }
            }
            return Bitmap.createBitmap(colors, w, h, Bitmap.Config.ARGB_8888);
        }

        private int unpackBits(int pos, int count, byte[] out, int outPos) {
            int end = Math.min(pos + count, data.length);
            while (pos < end && outPos < out.length) {
                int header = data[pos++];
                if (header >= 0) {
                    int len = Math.min(header + 1, Math.min(out.length - outPos, end - pos));
                    System.arraycopy(data, pos, out, outPos, len);
                    pos += header + 1;
                    outPos += len;
                } else if (header != -128) {
                    int len = Math.min(1 - header, out.length - outPos);
                    byte value = data[pos++];
                    for (int i = 0; i < len; i++) {
                        out[outPos++] = value;
                    }
                }
            }
            return outPos;
        }
    }
}
