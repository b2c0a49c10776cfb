/*
 * Works on JPEG files at the marker level. readSegments pulls the header segments that come before
 * the image data. getQuality reads the luminance quantization table from those segments, and
 * isReduced looks for the comment that compress writes. compress re-encodes the photo through
 * Bitmap, rebuilds the header from the original's Exif plus that comment, and replaces the file
 * through a temporary copy.
 */
package com.torrorex.photo.cleaner.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * JPEG work on files: quality estimate, recompression, saving a bitmap.
 */
public class FileOps {

    /**
     * Second bytes of JPEG markers, each written after 0xFF: start and end of image, start of
     * scan, quantization table, APP1 (Exif) and comment.
     */
    private static final int SOI = 0xD8, EOI = 0xD9, SOS = 0xDA, DQT = 0xDB, APP1 = 0xE1, COM = 0xFE;

    /**
     * Comment that compress writes into the files it rewrote, so a scan does not offer them again.
     */
    private static final String REDUCED_MARK = "cleaner:reduced";

    /**
     * Sum of the IJG standard luminance table (ITU T.81 K.1), the table encoders scale by quality.
     */
    private static final int STD_LUMINANCE_SUM = 3688;

    /**
     * Estimates the quality (1..100) a JPEG was saved at from its luminance quantization table,
     * inverting the IJG scaling: scale = q < 50 ? 5000 / q : 200 - 2q. 0 for a file that is not a
     * JPEG or has no table.
     */
    public static int getQuality(String path) {
        // A file may hold its tables in one DQT segment or in several, so every DQT segment is
        // searched until table 0 turns up.
        for (byte[] segment : readSegments(path)) {
            if ((segment[0] & 0xFF) != DQT) {
                continue;
            }
            int pos = 1;
            while (pos < segment.length) {
                // Each table starts with one byte: precision in the high nibble (0 means 8-bit
                // entries, anything else 16-bit) and table id in the low nibble; 64 entries
                // follow.
                int precision = (segment[pos] & 0xFF) >> 4;
                int tableId = segment[pos] & 0x0F;
                pos++;
                int step = precision == 0 ? 1 : 2;
                // A table cut short by the end of the segment stops the scan of that segment
                // instead of reading past the array.
                if (pos + 64 * step > segment.length) {
                    break;
                }
                long sum = 0;
                for (int i = 0; i < 64; i++, pos += step) {
                    sum += step == 1 ? segment[pos] & 0xFF
                            : ((segment[pos] & 0xFF) << 8) | (segment[pos + 1] & 0xFF);
                }
                // Other tables are skipped; pos already points at the next table's header byte.
                if (tableId == 0) {
                    // Worked numbers: a sum of 3688 gives scale 100 and quality 50; a sum of 1844
                    // gives scale 50 and (200-50)/2 = 75; a sum of 7376 gives scale 200 and
                    // 5000/200 = 25.
                    double scale = sum * 100.0 / STD_LUMINANCE_SUM;
                    double quality = scale <= 100 ? (200 - scale) / 2 : 5000 / scale;
                    return (int) Math.max(1, Math.min(100, Math.round(quality)));
                }
            }
        }
        return 0;
    }

    /**
     * True when compress rewrote the file.
     */
    public static boolean isReduced(String path) {
        // Matches only a comment whose whole payload equals the mark, decoded with the platform
        // charset.
        for (byte[] segment : readSegments(path)) {
            if ((segment[0] & 0xFF) == COM
                    && REDUCED_MARK.equals(new String(segment, 1, segment.length - 1))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rewrites the photo as a JPEG of the given quality, keeping its Exif (orientation, date) and
     * marking it reduced. The file is replaced only when the result is smaller.
     */
    public static boolean compress(String path, int quality) {
        File file = new File(path);
        byte[] encoded;
        try {
            // Decodes the full image without downsampling; a file that does not decode, or runs
            // out of memory, returns false with the file untouched.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                return false;
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, buffer);
            bitmap.recycle();
            encoded = buffer.toByteArray();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return false;
        }
        // Output shorter than 4 bytes, or without SOI as its second byte, is rejected before
        // anything is written.
        if (encoded.length < 4 || (encoded[1] & 0xFF) != SOI) {
            return false;
        }
        // The new layout is SOI, the original's APP1 segments, the reduced mark, then everything
        // the encoder wrote after its own SOI, so the result has exactly one SOI.
        ByteArrayOutputStream out = new ByteArrayOutputStream(encoded.length + 1024);
        out.write(0xFF);
        out.write(SOI);
        // Bitmap.compress writes no Exif, so the original's APP1 segments are carried over.
        for (byte[] segment : readSegments(path)) {
            if ((segment[0] & 0xFF) == APP1) {
                writeSegment(out, segment);
            }
        }
        // With the 15-byte mark the comment array is 16 bytes long, and writeSegment stores the
        // length 17.
        byte[] mark = REDUCED_MARK.getBytes();
        byte[] comment = new byte[mark.length + 1];
        comment[0] = (byte) COM;
        System.arraycopy(mark, 0, comment, 1, mark.length);
        writeSegment(out, comment);
        out.write(encoded, 2, encoded.length - 2);

        // A result at least as large as the original returns false and leaves the file alone, so
        // callers can tell that nothing changed.
        if (out.size() >= file.length()) {
            return false;
        }
        // The result is written to a sibling .tmp file first, so a failed write leaves the
        // original intact; renameTo then swaps it in.
        File temp = new File(path + ".tmp");
        OutputStream fos = null;
        try {
            fos = new FileOutputStream(temp);
            out.writeTo(fos);
            fos.close();
            // Set to null after closing so the finally block does not close the stream a second
            // time.
            fos = null;
            if (temp.renameTo(file)) {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(fos);
        }
        // Reached on a write error or a failed rename; the leftover temporary file is removed.
        temp.delete();
        return false;
    }

    /**
     * Writes the bitmap as a JPEG, making the folder when needed.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        // The mkdirs result is not checked; a folder that cannot be made shows up as the
        // IOException caught below.
        file.getParentFile().mkdirs();
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Uses a fixed quality of 90 and returns whether Bitmap.compress succeeded; the stream
            // is closed either way.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            FileUtils.closeQuietly(out);
        }
    }

    /**
     * The tiled full-size view takes JPEG, PNG and WebP larger than the screen; smaller or other
     * images show as a loaded bitmap.
     */
    public static boolean canShowOriginal(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // outMimeType stays null for a file the decoder cannot read, which fails the type check.
        String mime = options.outMimeType;
        if (!"image/jpeg".equals(mime) && !"image/png".equals(mime) && !"image/webp".equals(mime)) {
            return false;
        }
        // One side larger than the screen is enough, e.g. a 1000x4000 image on a 1080x1920 screen.
        return options.outWidth > DisplayUtils.getWidth(context)
                || options.outHeight > DisplayUtils.getHeight(context);
    }

    /**
     * The JPEG's header segments up to the image data, each as its marker byte followed by its
     * payload. Empty for a file that is not a JPEG.
     */
    private static List<byte[]> readSegments(String path) {
        List<byte[]> segments = new ArrayList<byte[]>();
        DataInputStream in = null;
        try {
            in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)));
            // A file that does not begin with FF D8 returns the empty list; the finally block
            // still closes the stream.
            if (in.readUnsignedByte() != 0xFF || in.readUnsignedByte() != SOI) {
                return segments;
            }
            while (true) {
                int marker = in.readUnsignedByte();
                // A byte other than 0xFF where a marker should be means the header is malformed,
                // so reading stops with the segments found so far.
                if (marker != 0xFF) {
                    break;
                }
                // Extra 0xFF bytes before a marker code are fill and are skipped.
                while (marker == 0xFF) {
                    marker = in.readUnsignedByte();
                }
                // Entropy-coded data follows SOS, where segment lengths no longer apply.
                if (marker == SOS || marker == EOI) {
                    break;
                }
                // TEM and RST markers stand alone, without a length.
                if (marker == 0x01 || (marker >= 0xD0 && marker <= 0xD7)) {
                    continue;
                }
                // The length field counts its own two bytes, so 2 is subtracted; e.g. a field of
                // 0x0010 gives 14 payload bytes.
                int length = in.readUnsignedShort() - 2;
                if (length < 0) {
                    break;
                }
                // Slot 0 holds the marker code so that writeSegment can write the segment back as
                // it was read.
                byte[] segment = new byte[length + 1];
                segment[0] = (byte) marker;
                in.readFully(segment, 1, length);
                segments.add(segment);
            }
        } catch (EOFException e) {
            // a cut-off header keeps the segments read so far
        } catch (FileNotFoundException e) {
            // no file, no segments
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(in);
        }
        return segments;
    }

    private static void writeSegment(ByteArrayOutputStream out, byte[] segment) {
        // Payload plus the two length bytes; segments from readSegments always fit, since their
        // field was at most 0xFFFF.
        int length = segment.length - 1 + 2;
        out.write(0xFF);
        out.write(segment[0]);
        out.write(length >> 8);
        out.write(length & 0xFF);
        out.write(segment, 1, segment.length - 1);
    }
}
