// Build step: compiles src/main/res with Debian's aapt v1 into <buildDir>/app-res.apk and R.java in <genDir>.
// aapt v1 insists that type 0x01 is "attr", but the code's ids pin anim at 0x7f01.... and attr at 0x7f03.....
// So the res folder is staged with those two type bytes swapped in public.xml, aapt runs, and then the two
// type indices are swapped back in resources.arsc, in every compiled XML file of the apk and in R.java.
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import java.util.zip.*;

public class Aapt {
    /**
     * A and B must each be a single digit, because swapText builds the "0x7f0" + A prefix by
     * string concatenation, while swapId uses them as the type byte.
     */
    static final int A = 0x01, B = 0x03; // the two type indices swapped between staging and result

    public static void main(String[] args) throws Exception {
        // The arguments are the project dir, the build dir and the generated-source dir, in that
        // order.
        Path base = Paths.get(args[0]), build = Paths.get(args[1]), gen = Paths.get(args[2]);
        Path staged = build.resolve("res-staged"), apk = build.resolve("app-res.apk");
        // The staged tree is cleared first so that resources deleted from src/main/res do not
        // survive into the next aapt run.
        deleteTree(staged);
        Path res = base.resolve("src/main/res");
        try (Stream<Path> files = Files.walk(res)) {
            // Files.walk visits a directory before its contents, so each folder exists before
            // files are copied into it. Every file named public.xml in any folder is swapped: an
            // anim id pinned at 0x7f010004 is staged as 0x7f030004, which lets aapt see attr as
            // type 0x01.
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = staged.resolve(res.relativize(p).toString());
                if (Files.isDirectory(p)) { Files.createDirectories(to); continue; }
                if (p.getFileName().toString().equals("public.xml")) {
                    String s = Files.readString(p, StandardCharsets.UTF_8);
                    Files.writeString(to, swapText(s), StandardCharsets.UTF_8);
                } else {
                    Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        Files.createDirectories(gen);
        Path assets = base.resolve("src/main/assets");
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", gen.toString(), "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", staged.toString()));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        cmd.addAll(List.of("-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.toString()));
        // inheritIO sends aapt's messages to the build output. A nonzero exit throws before R.java
        // or the apk are patched.
        Process proc = new ProcessBuilder(cmd).inheritIO().start();
        int rc = proc.waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc);

        // R.java holds the staged ids, so swapping its text back restores the pinned ones: the
        // anim id 0x7f030004 becomes 0x7f010004 again, which matches the table that rewriteApk
        // produces.
        try (Stream<Path> files = Files.walk(gen)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                if (p.getFileName().toString().equals("R.java")) {
                    Files.writeString(p, swapText(Files.readString(p, StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
                }
            }
        }
        rewriteApk(apk);
    }

    /**
     * Files.walk lists parents before children, so the reversed list deletes children first, since
     * Files.delete fails on a non-empty directory. A missing path is a no-op.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> files = Files.walk(p)) {
            List<Path> all = new ArrayList<>(files.toList());
            Collections.reverse(all);
            for (Path f : all) Files.delete(f);
        }
    }

    /** Swaps the "0x7f01" and "0x7f03" prefixes of hex ids in a text (public.xml, R.java). */
    static String swapText(String s) {
        // The placeholder stops the second replace from undoing the first. For example,
        // "0x7f010005 0x7f030007" becomes "@@SWAP@@0005 0x7f030007", then "@@SWAP@@0005
        // 0x7f010007", then "0x7f030005 0x7f010007". Matching ignores case, but the new prefix is
        // written lowercase while the four digits keep their case.
        return s.replaceAll("(?i)0x7f0" + A + "([0-9a-f]{4})", "@@SWAP@@$1")
                .replaceAll("(?i)0x7f0" + B + "([0-9a-f]{4})", "0x7f0" + A + "$1")
                .replace("@@SWAP@@", "0x7f0" + B);
    }

    /**
     * Only app ids with top byte 0x7f change, so framework ids pass through. The mask 0xff00ffff
     * clears just the type byte: 0x7f010002 gives 0x7f000002, and ORing in 3 << 16 gives
     * 0x7f030002.
     */
    static int swapId(int id) {
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >>> 16) & 0xff;
        if (t == A) return (id & 0xff00ffff) | (B << 16);
        if (t == B) return (id & 0xff00ffff) | (A << 16);
        return id;
    }

    static void rewriteApk(Path apk) throws IOException {
        // All entries are read into memory before the apk is reopened for writing, because that
        // output stream truncates the same file. LinkedHashMap keeps the original entry order.
        Map<String, byte[]> data = new LinkedHashMap<>();
        Map<String, Integer> methods = new HashMap<>();
        try (ZipFile zf = new ZipFile(apk.toFile())) {
            for (ZipEntry e : Collections.list(zf.entries())) {
                try (InputStream in = zf.getInputStream(e)) { data.put(e.getName(), in.readAllBytes()); }
                methods.put(e.getName(), e.getMethod());
            }
        }
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(apk))) {
            for (Map.Entry<String, byte[]> me : data.entrySet()) {
                String name = me.getKey();
                // The buffer wraps the entry's own array, so patches land in the bytes later taken
                // by b.array(). Android's binary resource formats are little-endian.
                ByteBuffer b = ByteBuffer.wrap(me.getValue()).order(ByteOrder.LITTLE_ENDIAN);
                if (name.equals("resources.arsc")) patchTable(b);
                else if (name.endsWith(".xml") && b.capacity() >= 8 && b.getShort(0) == 0x0003) patchXml(b);
                byte[] bytes = b.array();
                ZipEntry e = new ZipEntry(name);
                // A STORED entry needs its size, compressed size and CRC set before putNextEntry,
                // or ZipOutputStream throws. All other entries get the stream's default deflate.
                if (methods.get(name) == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(bytes);
                    e.setMethod(ZipEntry.STORED);
                    e.setSize(bytes.length);
                    e.setCompressedSize(bytes.length);
                    e.setCrc(crc.getValue());
                }
                out.putNextEntry(e);
                out.write(bytes);
                out.closeEntry();
            }
        }
    }

    /** Res_value: size(u16) res0(u8) dataType(u8) data(u32); reference/attribute types carry ids. */
    static void patchValue(ByteBuffer b, int at) {
        // Types 0x01, 0x02, 0x07 and 0x08 are reference, attribute, dynamic reference and dynamic
        // attribute. Only these carry resource ids in their data, so strings, integers and colours
        // are left alone.
        int type = b.get(at + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(at + 4, swapId(b.getInt(at + 4)));
    }

    static void patchTable(ByteBuffer b) {
        // headerSize is at +2 and the total size at +4. Each chunk stores its own size at +4,
        // which steps the loop. Only 0x0200 package chunks are patched; the global string pool
        // holds no ids.
        int headerSize = b.getShort(2) & 0xffff, size = b.getInt(4);
        for (int at = headerSize; at < size; at += b.getInt(at + 4)) {
            if (b.getShort(at) == 0x0200) patchPackage(b, at);
        }
    }

    static void patchPackage(ByteBuffer b, int pkg) {
        int headerSize = b.getShort(pkg + 2) & 0xffff, size = b.getInt(pkg + 4);
        // The typeStrings offset follows the 8-byte chunk header, the 4-byte package id and the
        // 128-char UTF-16 name (256 bytes), and it is relative to the package start.
        int typeStrings = pkg + b.getInt(pkg + 8 + 4 + 256);
        // Type name n-1 belongs to type id n: swap the string offsets of the two types.
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        // stringCount sits at +8 of the pool header. The count check keeps a pool with fewer than
        // three type names from being read past its offsets. For example, if aapt named index 0
        // "attr" and index 2 "anim", then after the swap type 1 is anim and type 3 is attr,
        // matching the chunk ids swapped below.
        int count = b.getInt(typeStrings + 8);
        if (count >= Math.max(A, B)) {
            int oa = b.getInt(offsets + 4 * (A - 1)), ob = b.getInt(offsets + 4 * (B - 1));
            b.putInt(offsets + 4 * (A - 1), ob);
            b.putInt(offsets + 4 * (B - 1), oa);
        }
        for (int at = pkg + headerSize; at < pkg + size; at += b.getInt(at + 4)) {
            // Typespec chunks (0x0202) and type chunks (0x0201) both hold the type id byte at +8.
            // Other chunks, such as the key string pool, are stepped over by their size.
            int type = b.getShort(at) & 0xffff;
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(at + 8) & 0xff;
                if (id == A) b.put(at + 8, (byte) B);
                else if (id == B) b.put(at + 8, (byte) A);
            }
            // Only type chunks hold entries and values; a typespec holds just per-entry config
            // flags.
            if (type == 0x0201) patchTypeChunk(b, at);
        }
    }

    static void patchTypeChunk(ByteBuffer b, int at) {
        int headerSize = b.getShort(at + 2) & 0xffff;
        // Flag bit 0x01 at +9 marks a sparse table. entryCount is at +12 and entriesStart at +16,
        // relative to the chunk. The offset table follows the chunk header.
        boolean sparse = (b.get(at + 9) & 0x01) != 0;
        int entryCount = b.getInt(at + 12), entriesStart = at + b.getInt(at + 16);
        for (int i = 0; i < entryCount; i++) {
            int off;
            if (sparse) {
                // A sparse slot pairs a 16-bit index with a 16-bit offset counted in 4-byte words,
                // hence the * 4. Only present entries are listed, so there is no -1 check.
                off = (b.getShort(at + headerSize + 4 * i + 2) & 0xffff) * 4;
            } else {
                off = b.getInt(at + headerSize + 4 * i);
                // In a dense table, -1 (0xFFFFFFFF) marks an entry with no value in this
                // configuration.
                if (off == -1) continue;
            }
            int e = entriesStart + off;
            int esize = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
            // Flag 0x0001 marks a map entry such as a style. The parent ref is at +8 and the map
            // count at +12, followed by 12-byte maps: an attr id naming the item (one of the ids
            // that move) and then its Res_value.
            if ((flags & 0x0001) != 0) {
                b.putInt(e + 8, swapId(b.getInt(e + 8)));
                int n = b.getInt(e + 12);
                for (int m = 0, p = e + esize; m < n; m++, p += 12) {
                    b.putInt(p, swapId(b.getInt(p)));
                    patchValue(b, p + 4);
                }
            } else {
                // A simple entry's Res_value follows its entry header directly.
                patchValue(b, e + esize);
            }
        }
    }

    static void patchXml(ByteBuffer b) {
        int size = b.getInt(4);
        for (int at = b.getShort(2) & 0xffff; at < size; at += b.getInt(at + 4)) {
            int type = b.getShort(at) & 0xffff, hs = b.getShort(at + 2) & 0xffff, csize = b.getInt(at + 4);
            if (type == 0x0180) {
                // The 0x0180 resource map holds one 32-bit attr id per attribute-name string,
                // filling the chunk after its header. These ids are app attrs resolved by aapt, so
                // they must move with attr.
                for (int p = at + hs; p < at + csize; p += 4) b.putInt(p, swapId(b.getInt(p)));
            } else if (type == 0x0102) {
                int ext = at + hs;
                // The 0x0102 start-element extension follows the node header. attributeStart (+8)
                // is relative to the extension, attributeSize (+10) is the stride, and the count
                // is at +12. Each attribute's typed Res_value sits 12 bytes in, after ns, name and
                // rawValue.
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff;
                int n = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < n; i++) patchValue(b, ext + attrStart + i * attrSize + 12);
            } else if (type == 0x0104) {
                // The 0x0104 CDATA typed value follows its 4-byte data string reference.
                patchValue(b, at + hs + 4);
            }
        }
    }
}
