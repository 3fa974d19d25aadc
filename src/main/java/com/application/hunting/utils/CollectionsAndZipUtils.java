/*
 * Static helpers for walking iterators into collections, finding the end-of-central-directory
 * record of a zip file, and turning a locale's country code into a flag emoji. The zip reader
 * scans backwards from the end of a RandomAccessFile and returns the central directory size and
 * offset in a CentralDirectoryInfo. The other helpers do not depend on it or on each other.
 */
package com.application.hunting.utils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Locale;
import java.util.zip.ZipException;

import zip.CentralDirectoryInfo;

public abstract class CollectionsAndZipUtils {

    public static boolean addAll(AbstractCollection abstractCollection, Iterator iterator) {
        // A null iterator fails here with a NullPointerException before anything is added.
        iterator.getClass();
        boolean modified = false;
        while (iterator.hasNext()) {
            // The result is true if at least one add changed the collection, so adding only
            // elements a set already holds yields false.
            modified |= abstractCollection.add(iterator.next());
        }
        return modified;
    }

    /**
     * Consumes the iterator up to the first match. A null target is matched by identity and any
     * other target by its own equals.
     */
    public static boolean containsElement(Iterator iterator, Object object) {
        if (object == null) {
            while (iterator.hasNext()) {
                if (iterator.next() == null) return true;
            }
        } else {
            while (iterator.hasNext()) {
                if (object.equals(iterator.next())) return true;
            }
        }
        return false;
    }

    public static CentralDirectoryInfo readEndOfCentralDirectory(RandomAccessFile zipFile) throws IOException {
        long fileLength = zipFile.length();
        // The scan starts 22 bytes before the end, so a 21-byte file gives -1 and is rejected.
        long startOfEndOfCentralDirectoryRecord = fileLength - 22L;
        if (startOfEndOfCentralDirectoryRecord < 0L) {
            throw new ZipException("File too short to be a zip file: " + zipFile.length());
        } else {
            // The lowest start tried is 65558 bytes before the end, clamped to 0, so a 100-byte
            // file is scanned from offset 78 down to 0.
            long maxEndOfCentralDirectoryRecordStart = fileLength - 65558L;
            if (maxEndOfCentralDirectoryRecordStart < 0L) {
                maxEndOfCentralDirectoryRecordStart = 0L;
            }
            // 101010256 is the end of central directory signature 0x06054b50, stored little-endian
            final int endOfCentralDirSignature = Integer.reverseBytes(101010256);
            boolean endOfCentralDirSignatureFound = false;
            while (startOfEndOfCentralDirectoryRecord >= maxEndOfCentralDirectoryRecordStart) {
                zipFile.seek(startOfEndOfCentralDirectoryRecord);
                // readInt reads big-endian, which is why the expected value was byte-reversed.
                // Each miss moves the start back by one byte.
                if (zipFile.readInt() == endOfCentralDirSignature) {
                    endOfCentralDirSignatureFound = true;
                    break;
                }
                startOfEndOfCentralDirectoryRecord--;
            }

            if (!endOfCentralDirSignatureFound) {
                throw new ZipException("End Of Central Directory signature not found");
            } else {
                // Skips the four 2-byte fields after the 4-byte signature, leaving the file
                // position on the directory size.
                zipFile.skipBytes(2);
                zipFile.skipBytes(2);
                zipFile.skipBytes(2);
                zipFile.skipBytes(2);
                CentralDirectoryInfo endOfCentralDirectoryRecord = new CentralDirectoryInfo();
                // Both fields are little-endian 32-bit values. Reversing the bytes and masking
                // with 0xffffffffL keeps values of 2^31 and above positive as longs.
                endOfCentralDirectoryRecord.size = Integer.reverseBytes(zipFile.readInt()) & 0xffffffffL;
                endOfCentralDirectoryRecord.offset = Integer.reverseBytes(zipFile.readInt()) & 0xffffffffL;
                return endOfCentralDirectoryRecord;
            }
        }
    }

    public static String getFlagEmoji(Locale countryLocale) {
        String countryCode = countryLocale.getCountry();
        try {
            // Each letter is shifted into the regional indicator range, e.g. "SE" gives U+1F1F8
            // and U+1F1EA, which render together as one flag. A country code shorter than two
            // chars throws inside codePointAt and yields null, while a null locale throws before
            // the try.
            int firstChar = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
            int secondChar = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;
            return new String(Character.toChars(firstChar)) + new String(Character.toChars(secondChar));
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }
}
