// Rewrites the class files of a pre-androidx library jar in place to androidx names (what the
// Android build's Jetifier does for rxlifecycle-components and arouter-api, which reference
// android.support.*). Run as: java -cp <asm jars> tools/Jetify.java JAR
// With a classes directory after the jar (arouter-api's, after compile), writes the jar's
// LogisticsCenter there with loadRouterMap() registering each route class found there
// (ARouter$$Root$$*, $$Providers$$*, $$Interceptors$$*), as ARouter's register plugin does in an
// Android build, so init scans no dex files: java -cp <asm jars> tools/Jetify.java JAR CLASSES
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Renames android.support classes to androidx in every class file of a jar, or, when given a
 * classes directory, writes a LogisticsCenter that registers that directory's route classes.
 */
public class Jetify {
    /**
     * Keys are exact class names without any nested-class suffix, except the annotation entry,
     * which is a package prefix handled by map() itself.
     */
    static final Map<String, String> MAP = new HashMap<>();
    static {
        String[][] pairs = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
            {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"},
            {"android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"},
            {"android/support/v4/app/FragmentTransaction", "androidx/fragment/app/FragmentTransaction"},
            {"android/support/v4/app/DialogFragment", "androidx/fragment/app/DialogFragment"},
            {"android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity"},
            {"android/support/v7/app/AppCompatDialog", "androidx/appcompat/app/AppCompatDialog"},
            {"android/support/v7/app/AppCompatDialogFragment", "androidx/appcompat/app/AppCompatDialogFragment"},
        };
        for (String[] p : pairs) MAP.put(p[0], p[1]);
    }

    static String map(String name) {
        // Annotations are matched by package prefix, since a whole package moves and MAP.get would
        // only match the bare prefix string.
        if (name.startsWith("android/support/annotation/")) {
            return "androidx/annotation/" + name.substring("android/support/annotation/".length());
        }
        // Nested classes keep their suffix: android/support/v4/app/Fragment$SavedState has base
        // android/support/v4/app/Fragment and becomes androidx/fragment/app/Fragment$SavedState;
        // names with no entry come back unchanged.
        String base = name.contains("$") ? name.substring(0, name.indexOf('$')) : name;
        String to = MAP.get(base);
        return to == null ? name : to + name.substring(base.length());
    }

    public static void main(String[] args) throws IOException {
        Path jar = Paths.get(args[0]);
        // A second argument switches to route registration and leaves the jar itself untouched.
        if (args.length > 1) {
            register(jar, Paths.get(args[1]));
            return;
        }
        Remapper remapper = new Remapper() {
            @Override
            public String map(String internalName) {
                return Jetify.map(internalName);
            }
        };
        // The new jar is built in memory because the output replaces the input file, which stays
        // open for reading until the loop ends.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar));
             ZipOutputStream zout = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    ClassReader reader = new ClassReader(data);
                    // Flags 0 keep the stored max stack and frames; only names change, and
                    // ClassRemapper rewrites them inside frames too.
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, remapper), 0);
                    data = writer.toByteArray();
                }
                // A fresh entry copies only the name, so sizes and CRC from the old entry can't
                // clash with the rewritten bytes.
                zout.putNextEntry(new ZipEntry(e.getName()));
                zout.write(data);
                zout.closeEntry();
            }
        }
        // Runs after the try block, so the zip stream is finished and its central directory is
        // already in the buffer.
        Files.write(jar, out.toByteArray());
    }

    static void register(Path jar, Path classes) throws IOException {
        String center = "com/alibaba/android/arouter/core/LogisticsCenter";
        List<String> routes = new ArrayList<>();
        try (DirectoryStream<Path> found = Files.newDirectoryStream(classes.resolve("com/alibaba/android/arouter/routes"),
                "ARouter$${Root,Providers,Interceptors}$$*.class")) {
            for (Path p : found) {
                routes.add("com.alibaba.android.arouter.routes." + p.getFileName().toString().replace(".class", ""));
            }
        }
        // Sorting fixes the register order, which would otherwise follow the directory listing.
        Collections.sort(routes);
        byte[] data;
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            data = zip.getInputStream(zip.getEntry(center + ".class")).readAllBytes();
        }
        // COMPUTE_MAXS is needed because the added ldc and invokestatic pairs push a string and
        // can raise the stack depth.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        new ClassReader(data).accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                MethodVisitor mv = super.visitMethod(access, name, desc, signature, exceptions);
                return !name.equals("loadRouterMap") ? mv : new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitInsn(int opcode) {
                        // The register calls go before every void return in loadRouterMap, so each
                        // exit path registers all routes.
                        if (opcode == Opcodes.RETURN) {
                            for (String route : routes) {
                                super.visitLdcInsn(route);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, center, "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }
                };
            }
        }, 0);
        Files.write(classes.resolve(center + ".class"), writer.toByteArray());
    }
}
